// Stand-in for Couchbase Lite's query builder and results (com.couchbase.lite, not served by Maven
// Central): the members the tree calls, under the names it calls them by (p, n, c0 and the
// members b and f are the shortened names the decompiled code uses). Queries run over the
// documents of the Database stand-in.
package com.couchbase.lite

/** The document a query row is evaluated against. */
internal class Row(val id: String, val data: Map<String, Any?>)

abstract class Expression {
    internal abstract fun evaluate(row: Row): Any?

    fun equalTo(other: Expression): Expression = n(this, other, EQUAL_TO)

    /** The shortened name of [equalTo]. */
    fun b(other: Expression): Expression = equalTo(other)

    fun and(other: Expression): Expression = n(this, other, AND)

    fun or(other: Expression): Expression = n(this, other, OR)

    companion object {
        internal const val AND = 1
        internal const val OR = 2
        internal const val EQUAL_TO = 14
        internal const val NOT_EQUAL_TO = 15

        fun property(path: String): Expression = p(path, p.PROPERTY)

        fun string(value: String): Expression = p(value, p.VALUE)

        fun booleanValue(value: Boolean): Expression = object : Expression() {
            override fun evaluate(row: Row) = value
        }
    }
}

/**
 * A leaf: the string itself (kind 0) or the value at a dotted property path of the document
 * (kind 1); "_id" is the document's id.
 */
class p(private val text: String, private val kind: Int) : Expression() {
    override fun evaluate(row: Row): Any? = when (kind) {
        VALUE -> text
        PROPERTY -> if (text == "_id") row.id else
            text.split('.').fold(row.data as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }
        else -> throw CouchbaseLiteException("Unknown expression kind $kind")
    }

    companion object {
        internal const val VALUE = 0
        internal const val PROPERTY = 1
    }
}

/** Two expressions joined by an operator. */
class n(private val left: Expression, private val right: Expression, private val operator: Int) :
    Expression() {
    override fun evaluate(row: Row): Any? = when (operator) {
        AND -> left.evaluate(row) == true && right.evaluate(row) == true
        OR -> left.evaluate(row) == true || right.evaluate(row) == true
        EQUAL_TO -> sameValue(left.evaluate(row), right.evaluate(row))
        NOT_EQUAL_TO -> !sameValue(left.evaluate(row), right.evaluate(row))
        else -> throw CouchbaseLiteException("Unknown operator $operator")
    }

    private fun sameValue(a: Any?, b: Any?) =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b
}

abstract class Ordering {
    internal abstract fun compare(a: Row, b: Row): Int

    companion object {
        fun property(path: String): c0 = c0(Expression.property(path))
    }
}

/** A sort order on an expression; [b] tells whether it is ascending (the default). */
class c0(private val expression: Expression) : Ordering() {
    @JvmField
    var b: Boolean = true

    fun ascending(): c0 = apply { b = true }

    override fun compare(a: Row, b: Row): Int {
        val order = compareValues(expression.evaluate(a), expression.evaluate(b))
        return if (this.b) order else -order
    }

    private fun compareValues(x: Any?, y: Any?): Int = when {
        x == null || y == null -> (if (x == null) 0 else 1) - (if (y == null) 0 else 1)
        x is Number && y is Number -> x.toDouble().compareTo(y.toDouble())
        x is Boolean && y is Boolean -> x.compareTo(y)
        else -> x.toString().compareTo(y.toString())
    }
}

class SelectResult private constructor() {
    companion object {
        fun all() = SelectResult()
    }
}

class DataSource internal constructor(internal val database: Database, internal val alias: String) {
    companion object {
        fun database(database: Database) = DataSource(database, database.name)
    }
}

object QueryBuilder {
    fun select(vararg results: SelectResult) = Select()

    class Select internal constructor() {
        fun from(source: DataSource) = Query(source, null, emptyArray())
    }
}

/** SELECT * over a data source, filtered by [where] and sorted by [orderings]. */
open class Query internal constructor(
    private val source: DataSource,
    private val where: Expression?,
    private val orderings: Array<out Ordering>,
) {
    fun where(expression: Expression) = Query(source, expression, orderings)

    fun orderBy(vararg orderings: Ordering) = Query(source, where, orderings)

    fun execute(): ResultSet {
        val rows = source.database.snapshot().map { (id, data) -> Row(id, data) }
            .filter { where == null || where.evaluate(it) == true }
            .sortedWith { a, b ->
                orderings.asSequence().map { it.compare(a, b) }.firstOrNull { it != 0 } ?: 0
            }
        return ResultSet(rows.map { Result(source.alias, it.data) })
    }
}

class ResultSet internal constructor(private val results: List<Result>) : Iterable<Result> {
    override fun iterator(): Iterator<Result> = results.iterator()

    fun close() = Unit
}

/** One row: the document's properties under the data source's alias, the only column. */
class Result internal constructor(private val alias: String, private val document: Map<String, Any?>) {
    fun getDictionary(index: Int): Dictionary? = if (index == 0) Dictionary(document) else null

    /** The shortened name of getDictionary(0). */
    fun b(): Dictionary? = getDictionary(0)

    fun toMap(): Map<String, Any?> = mapOf(alias to document)
}

class Dictionary internal constructor(private val values: Map<String, Any?>) {
    fun toMap(): Map<String, Any?> = values

    fun toJSON(): String = documentGson.toJson(values)

    /** The shortened name of [toJSON]. */
    fun f(): String? = toJSON()
}
