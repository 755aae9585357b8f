/*
 * Stores and reads collection-tagged documents in a single Couchbase Lite database and returns
 * every public operation's outcome as a TransactionResult instead of throwing. Each document
 * carries a "collection" property that all queries filter on, and saveDocument and both deleteAll
 * methods key documents as "collection-id". The reified getAll, query(String) and save use
 * kotlinx.serialization. saveDocument, insert and the QueryParams-based reads use Gson, building
 * queries in getQueryFromParameters and turning rows back into models in mapObjectToDocumentModel.
 * Every method that runs a query closes its result set in a finally block, and callers share one
 * instance through getInstance.
 */
package com.co.talvator

import android.content.Context
import com.co.talvator.model.DeserializationRule
import com.co.talvator.model.DocumentModel
import com.co.talvator.model.QueryParams
import com.co.talvator.model.TransactionResult
import com.couchbase.lite.CouchbaseLite
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.DatabaseConfiguration
import com.couchbase.lite.Expression
import com.couchbase.lite.MutableDocument
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.LinkedList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Opens the database when constructed, so building an instance does file I/O and throws
 * CouchbaseLiteException if the database cannot be opened.
 */
class CouchbaseDatabaseManager @Throws(CouchbaseLiteException::class)
constructor(context: Context) {

    /**
     * ignoreUnknownKeys lets stored documents with extra properties still decode, and
     * encodeDefaults writes fields that hold default values, so the stored text has every field.
     */
    val json: Json by lazy {
        Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }

    var database: Database

    init {
        // Any exception from CouchbaseLite.init is caught and dropped, so construction goes on to
        // open the database either way.
        runCatching {
            CouchbaseLite.init(context)
        }
        val arguments = DatabaseConfiguration()
        database = Database(DATABASE_NAME, arguments)
    }

    companion object {
        @Volatile
        private var instance: CouchbaseDatabaseManager? = null

        @Throws(CouchbaseLiteException::class)
        fun getInstance(context: Context): CouchbaseDatabaseManager {
            // Double-checked locking: the @Volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads from both constructing
            // one. Only the first caller's context is used, and later contexts are ignored.
            return instance ?: synchronized(this) {
                instance ?: CouchbaseDatabaseManager(context).also { instance = it }
            }
        }

        /**
         * Also the key under which SelectResult.all() returns each row's document, which query,
         * first and the QueryParams deleteAll read through result.toMap()[DATABASE_NAME].
         */
        const val DATABASE_NAME = "brarilia-db"
        const val DATABASE_NAME_ALIAS = "_ AS `$DATABASE_NAME`"
        /**
         * Property that every query filters on. saveDocument and both deleteAll methods also
         * prefix document keys with it, as in "users-7".
         */
        const val COLLECTION_KEY = "collection"
        const val COLLECTION_ID_KEY = "id"
    }

    /**
     * Default Gson, used by saveDocument and by mapObjectToDocumentModel when no deserialization
     * rules are given.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Must be inline and reified so that kotlinx.serialization can find the serializer for
     * DocumentModel<T> at the call site. Rows whose dictionary is missing or whose decoded value
     * is null are skipped rather than failing the whole call.
     */
    inline fun <reified T> getAll(collectionName: String): TransactionResult<List<T>> {
        return try {
            val collectionExpression = Expression.property(COLLECTION_KEY)
                .equalTo(Expression.string(collectionName))
            val query = QueryBuilder
                .select(SelectResult.all())
                .from(DataSource.database(database))
                .where(collectionExpression)
            val results = query.execute()
            val list: MutableList<T> = mutableListOf<T>()
            try {
                // With SelectResult.all(), column 0 of each row is the full document dictionary,
                // which is turned back into JSON text and decoded.
                results.forEach { result ->
                    result.getDictionary(0)?.toJSON()
                        ?.let { json.decodeFromString<DocumentModel<T>>(it).value }
                        ?.let { list.add(it) }
                }
            } finally {
                results.close()
            }
            TransactionResult.Successful(list)
        } catch (e: Exception) {
            TransactionResult.Failure(e)
        }
    }

    /**
     * Runs a raw query string. Decoding expects column 0 of each row to hold a whole document
     * dictionary, as a SELECT * style query gives, and any parse or decode error becomes a
     * Failure.
     */
    inline fun <reified T> query(query: String): TransactionResult<List<T>> {
        return try {
            val results = database.createQuery(query).execute()
            val list: MutableList<T> = mutableListOf<T>()
            try {
                results.forEach { result ->
                    result.getDictionary(0)?.toJSON()
                        ?.let { json.decodeFromString<DocumentModel<T>>(it).value }
                        ?.let { list.add(it) }
                }
            } finally {
                results.close()
            }
            TransactionResult.Successful(list)
        } catch (e: Exception) {
            TransactionResult.Failure(e)
        }
    }

    /**
     * Writes the kotlinx JSON encoding of the whole DocumentModel as the document body under
     * document.documentId(). A document with the same ID is overwritten.
     */
    inline fun <reified T> save(document: DocumentModel<T>): TransactionResult<Boolean> {
        return try {
            val encodedDocument = json.encodeToString(document)
            val mutableDocument = MutableDocument(document.documentId(), encodedDocument)
            database.save(mutableDocument)
            TransactionResult.Successful(true)
        } catch (e: Exception) {
            TransactionResult.Failure(e)
        }
    }

    /**
     * Looks up each matching row's "id" property and deletes the document keyed "$collection-$id",
     * for example collection "users" with id 7 gives "users-7". Deletes run one by one, not in a
     * batch, so a failure partway leaves the earlier deletes applied.
     */
    fun deleteAll(collection: String): TransactionResult<Boolean> {
        return try {
            val collectionExpression = Expression.property(COLLECTION_KEY)
                .equalTo(Expression.string(collection))
            val query = QueryBuilder
                .select(SelectResult.all())
                .from(DataSource.database(database))
                .where(collectionExpression)
            val results = query.execute()
            try {
                for (result in results) {
                    val id = result.getDictionary(0)?.toMap()?.get(COLLECTION_ID_KEY)

                    database.getDocument("$collection-$id")?.let { document ->
                        database.delete(document)
                    }
                }
            } finally {
                results.close()
            }
            TransactionResult.Successful(true)
        } catch (e: Exception) {
            TransactionResult.Failure(e)
        }

    }

    /**
     * Always filters on the collection. For collection "orders" with whereExpression status =
     * "open", the filter becomes collection = "orders" AND status = "open".
     */
    private fun getQueryFromParameters(params: QueryParams): Query {
        val collectionExpression = Expression.property(COLLECTION_KEY)
            .equalTo(Expression.string(params.collection))

        val mainExpression = params.whereExpression?.let {
            collectionExpression.and(it)
        } ?: collectionExpression

        return QueryBuilder
            .select(SelectResult.all())
            .from(DataSource.database(database))
            .where(mainExpression)
            .let { selectFrom ->
                if (params.ordering?.isNotEmpty() == true) {
                    selectFrom.orderBy(*params.ordering!!)
                } else {
                    selectFrom
                }
            }
    }

    /**
     * modelType is used only to decode each row through Gson and read its collection and id for
     * the document key. All deletes happen inside one inBatch, and any exception from the block
     * leaves inBatch and is wrapped with the collection name.
     */
    suspend fun <T> deleteAll(
        params: QueryParams,
        modelType: Class<T>
    ): TransactionResult<Boolean> = coroutineScope {
        try {
            database.inBatch<CouchbaseLiteException> {
                val query = getQueryFromParameters(params)
                val results = query.execute()

                try {
                    for (result in results) {
                        // Rows whose map lacks the DATABASE_NAME key are skipped.
                        result.toMap()[DATABASE_NAME]?.let { mappedResult ->
                            val documentModel = mapObjectToDocumentModel(mappedResult, modelType)
                            val document =
                                database.getDocument("${documentModel.collection}-${documentModel.id}")
                            document?.let { dbDocument ->
                                database.delete(dbDocument)
                            }
                        }
                    }
                } finally {
                    results.close()
                }
            }
            TransactionResult.Successful(true)
        } catch (e: Exception) {
            TransactionResult.Failure(
                Exception(
                    "Error while deleting data from collection ${params.collection}",
                    e
                )
            )
        }
    }

    /**
     * coroutineScope does not change the dispatcher, so the save runs on the caller's thread.
     */
    suspend fun <T> insert(document: DocumentModel<T>): TransactionResult<Boolean> =
        coroutineScope {
            saveDocument(document)
        }

    suspend fun <T> insert(data: List<DocumentModel<T>>): TransactionResult<Boolean> =
        suspendCoroutine { continuation ->
            try {
                var failure: TransactionResult<Boolean>? = null
                // map calls saveDocument on every document before firstOrNull looks at the
                // results, so documents after a failed one are still saved.
                database.inBatch<CouchbaseLiteException> {
                    // saveDocument catches its own exceptions and returns Failure, so one failed
                    // document does not throw out of the batch. The first failure is reported.
                    failure = data.map { saveDocument(it) }.firstOrNull { it is TransactionResult.Failure }
                }
                continuation.resume(failure ?: TransactionResult.Successful(true))
            } catch (e: Exception) {
                continuation.resume(TransactionResult.Failure(Exception("Error while saving data", e)))
            }
        }

    /**
     * Round-trips the model through Gson into a HashMap so that setData gets plain maps, lists and
     * primitives. Gson's default parsing of untyped maps turns every number into a Double, so id 5
     * is stored as 5.0, while the key still uses document.id, as in "users-5".
     */
    internal fun <T> saveDocument(document: DocumentModel<T>): TransactionResult<Boolean> {
        return try {
            val serializedDocument = gson.fromJson<HashMap<String, Any>>(
                gson.toJson(document),
                object : TypeToken<HashMap<String, Any>>() {}.type
            )
            val mutableDocument = MutableDocument("${document.collection}-${document.id}")

            // If Gson yields null, setData is skipped and the document is saved with no
            // properties.
            serializedDocument?.let(mutableDocument::setData)

            database.save(mutableDocument)
            TransactionResult.Successful(true)
        } catch (e: Exception) {
            // The message carries the value's JSON and the cause's message, and the original
            // exception stays attached as the cause.
            TransactionResult.Failure(
                Exception(
                    "Error while saving object " +
                            "=> ${gson.toJson(document.value)}" +
                            "\nCause => ${e.message}",
                    e
                )
            )
        }
    }

    /**
     * Rows without the DATABASE_NAME key are skipped. Any decode error fails the whole call, and
     * rows read before it are dropped with the list.
     */
    suspend fun <T> query(
        params: QueryParams,
        modelType: Class<T>,
        vararg deserializers: DeserializationRule
    ): TransactionResult<List<T>> = coroutineScope {
        val list = LinkedList<T>()
        try {
            val query = getQueryFromParameters(params)
            val results = query.execute()
            try {
                results.forEach { result ->
                    result.toMap()[DATABASE_NAME]?.let { document ->
                        list.add(
                            mapObjectToDocumentModel(
                                document,
                                modelType,
                                *deserializers
                            ).value
                        )
                    }
                }
            } finally {
                results.close()
            }
            TransactionResult.Successful(list)
        } catch (error: Exception) {
            TransactionResult.Failure(
                Exception(
                    "Error while fetching data from collection ${params.collection}",
                    error
                )
            )
        }
    }

    /**
     * Serializes the row map back to JSON with Gson and parses it as DocumentModel<T>, so field
     * names in the stored map must match the model's Gson names.
     */
    private fun <T> mapObjectToDocumentModel(
        document: Any,
        modelType: Class<T>,
        vararg deserializers: DeserializationRule?
    ): DocumentModel<T> {
        // Primitive class objects are matched to tokens built from Kotlin types, so the generic
        // argument is the boxed class. Any other class goes through TypeToken.getParameterized.
        val objectType: Type = when (modelType) {
            Boolean::class.javaPrimitiveType -> object : TypeToken<DocumentModel<Boolean>>() {}.type
            Char::class.javaPrimitiveType -> object : TypeToken<DocumentModel<Char>>() {}.type
            Byte::class.javaPrimitiveType -> object : TypeToken<DocumentModel<Byte>>() {}.type
            Short::class.javaPrimitiveType -> object : TypeToken<DocumentModel<Short>>() {}.type
            Int::class.javaPrimitiveType -> object : TypeToken<DocumentModel<Int>>() {}.type
            Long::class.javaPrimitiveType -> object : TypeToken<DocumentModel<Long>>() {}.type
            Float::class.javaPrimitiveType -> object : TypeToken<DocumentModel<Float>>() {}.type
            Double::class.javaPrimitiveType -> object : TypeToken<DocumentModel<Double>>() {}.type
            Unit::class.java -> object : TypeToken<DocumentModel<Unit>>() {}.type
            Void::class.java -> object : TypeToken<DocumentModel<Void>>() {}.type
            else -> TypeToken.getParameterized(DocumentModel::class.java, modelType).type
        }
        // With rules, a new Gson is built on every call with each non-null rule's adapter
        // registered for its class. The local gson shadows the shared property inside this branch.
        return if (deserializers.isNotEmpty()) {
            val gson = GsonBuilder().apply {
                deserializers.forEach { rule ->
                    rule?.let { registerTypeAdapter(it.clazz, it.deserializer) }
                }
            }.create()
            gson.fromJson<DocumentModel<T>>(
                /* json = */ gson.toJson(document),
                /* typeOfT = */ objectType
            )
        } else {
            gson.fromJson<DocumentModel<T>>(
                /* json = */ gson.toJson(document),
                /* typeOfT = */ objectType
            )
        }
    }

    /**
     * count() walks the whole result set to count rows, so its cost grows with the number of
     * matches.
     */
    suspend fun count(params: QueryParams): TransactionResult<Int> = coroutineScope {
        try {
            val query = getQueryFromParameters(params)
            val results = query.execute()
            TransactionResult.Successful(try { results.count() } finally { results.close() })
        } catch (error: Exception) {
            TransactionResult.Failure(
                Exception(
                    "Error while counting data from collection ${params.collection}",
                    error
                )
            )
        }
    }

    /**
     * Returns the first row in the order set by params.ordering, or null when there are no rows or
     * that row lacks the DATABASE_NAME key.
     */
    suspend fun <T> first(
        params: QueryParams,
        modelType: Class<T>,
        vararg deserializers: DeserializationRule
    ): TransactionResult<T?> = coroutineScope {
        try {
            val query = getQueryFromParameters(params)
            val results = query.execute()
            try {
                TransactionResult.Successful(results.firstOrNull()
                    ?.let { result ->
                        result.toMap()[DATABASE_NAME]?.let { document ->
                            mapObjectToDocumentModel(document, modelType, *deserializers).value
                        }
                    })
            } finally {
                results.close()
            }
        } catch (error: Exception) {
            // Unlike the other methods, this one also prints the stack trace before wrapping the
            // error.
            error.printStackTrace()
            TransactionResult.Failure(
                Exception(
                    "Error while fetching data from collection ${params.collection}",
                    error // error cause
                )
            )
        }
    }
}
