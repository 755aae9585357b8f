// Stand-in for Couchbase Lite's database (com.couchbase.lite, not served by Maven Central): the
// members that com/co/talvator and the data layer call. Documents are JSON maps kept in memory
// and written to "<name>.cblite2.json" in the directory that CouchbaseLite.init gives.
package com.couchbase.lite

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import java.io.File

object CouchbaseLite {
    internal var directory: File? = null

    fun init(context: Context) {
        directory = context.filesDir
    }
}

class CouchbaseLiteException(message: String, cause: Throwable? = null) : Exception(message, cause)

class DatabaseConfiguration {
    var directory: File? = CouchbaseLite.directory
}

/** Whole numbers stay whole (as they do in Couchbase Lite), so kotlinx decodes them as Int. */
internal val documentGson: Gson = GsonBuilder().serializeNulls()
    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

private val mapType = object : TypeToken<LinkedHashMap<String, Any?>>() {}.type

internal fun parseJsonMap(json: String): LinkedHashMap<String, Any?> =
    documentGson.fromJson(json, mapType) ?: LinkedHashMap()

open class Document internal constructor(val id: String, data: Map<String, Any?>) {
    internal var data: Map<String, Any?> = data

    fun toMap(): Map<String, Any?> = data
}

class MutableDocument(id: String, json: String? = null) :
    Document(id, json?.let(::parseJsonMap) ?: LinkedHashMap()) {

    fun setData(data: Map<String, Any?>): MutableDocument {
        this.data = data
        return this
    }
}

class Database(val name: String, config: DatabaseConfiguration) {
    private val file = config.directory?.let { File(it, "$name.cblite2.json") }
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private var batchDepth = 0

    init {
        file?.takeIf { it.exists() }?.let { stored ->
            parseJsonMap(stored.readText()).forEach { (id, doc) ->
                @Suppress("UNCHECKED_CAST")
                documents[id] = doc as Map<String, Any?>
            }
        }
    }

    /** Saves a copy of the document's data, replacing any document with the same id. */
    @Synchronized
    fun save(document: MutableDocument) {
        documents[document.id] = parseJsonMap(documentGson.toJson(document.data))
        persist()
    }

    @Synchronized
    fun getDocument(id: String): Document? = documents[id]?.let { Document(id, it) }

    @Synchronized
    fun delete(document: Document) {
        if (documents.remove(document.id) == null) {
            throw CouchbaseLiteException("Document ${document.id} not found")
        }
        persist()
    }

    /** Runs the work as one unit: the file is written once, when the outermost batch ends. */
    @Synchronized
    fun <E : Exception> inBatch(work: () -> Unit) {
        batchDepth++
        try {
            work()
        } finally {
            batchDepth--
            persist()
        }
    }

    fun createQuery(query: String): Query = SqlQuery.parse(this, query)

    @Synchronized
    internal fun snapshot(): List<Pair<String, Map<String, Any?>>> = documents.map { it.key to it.value }

    private fun persist() {
        if (batchDepth == 0) file?.writeText(documentGson.toJson(documents))
    }
}

private object SqlQuery {
    // The one form the tree writes: SELECT * FROM _ AS `alias` [WHERE a = "x" [AND ...]]
    // [ORDER BY path [ASC|DESC]]
    private val select = Regex(
        """^\s*SELECT \* FROM _ AS `([^`]+)`(?: WHERE (.+?))?(?: ORDER BY ([\w.]+)(?: (ASC|DESC))?)?\s*;?\s*$""",
        RegexOption.IGNORE_CASE
    )
    private val condition = Regex("""^\s*([\w.]+)\s*=\s*"([^"]*)"\s*$""")

    fun parse(database: Database, sql: String): Query {
        val match = select.matchEntire(sql) ?: throw CouchbaseLiteException("Unsupported query: $sql")
        val (alias, where, orderBy, direction) = match.destructured
        val whereExpression = where.takeIf { it.isNotEmpty() }?.split(Regex("\\s+AND\\s+", RegexOption.IGNORE_CASE))
            ?.map { part ->
                val (path, value) = (condition.matchEntire(part)
                    ?: throw CouchbaseLiteException("Unsupported condition: $part")).destructured
                Expression.property(path).equalTo(Expression.string(value))
            }?.reduce { a, b -> a.and(b) }
        val orderings = orderBy.takeIf { it.isNotEmpty() }?.let {
            arrayOf<Ordering>(c0(Expression.property(it)).apply { b = !direction.equals("DESC", true) })
        } ?: emptyArray()
        return Query(DataSource(database, alias), whereExpression, orderings)
    }
}
