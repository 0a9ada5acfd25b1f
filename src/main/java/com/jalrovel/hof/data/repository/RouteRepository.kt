/*
 * Stores routes in an SQLite table and exposes them as a flow that rereads the whole table after
 * any repository writes. insertRoute turns the route into a row, inserts it on the IO dispatcher,
 * then bumps the shared changes counter. Every routes collector maps that counter to a fresh
 * readRoutes, ordered by sort_order and then by insertion.
 */
package com.jalrovel.hof.data.repository

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.jalrovel.hof.data.entity.RouteEntity
import com.jalrovel.hof.data.entity.toDomain
import com.jalrovel.hof.data.entity.toEntity
import com.jalrovel.hof.domain.model.Route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Keeps routes in the app's SQLite database, one RouteEntity a row.
 */
class RouteRepository(context: Context) {
    /**
     * The helper opens or creates routes.db on the first readable or writable access.
     */
    private val database = RouteDatabase(context)

    /** The stored routes in their order, read anew after each insert. */
    val routes: Flow<List<Route>> = changes.map { readRoutes() }.flowOn(Dispatchers.IO)

    /**
     * The id column is the primary key, so inserting an id that already exists throws and the
     * counter is not bumped.
     */
    suspend fun insertRoute(route: Route) {
        val entity = route.toEntity()
        withContext(Dispatchers.IO) {
            database.writableDatabase.insertOrThrow(TABLE, null, ContentValues().apply {
                put("id", entity.id)
                put("path", entity.path)
                put("method", entity.method)
                put("description", entity.description)
                put("type", entity.type)
                // ContentValues stores the boolean as 1 or 0, which readRoutes turns back with
                // getInt != 0.
                put("is_enabled", entity.isEnabled)
                put("sort_order", entity.order)
            })
        }
        // Bumped only after the insert returns, so the reread that follows already sees the new
        // row.
        changes.update { it + 1 }
    }

    /**
     * rowid breaks ties, so two routes that both have order 0 come back in insertion order. One
     * row whose type no longer decodes makes the whole read throw.
     */
    private fun readRoutes(): List<Route> =
        database.readableDatabase.query(TABLE, null, null, null, null, null, "sort_order, rowid").use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    // Columns come in the table's order.
                    add(
                        RouteEntity(
                            id = cursor.getString(0),
                            path = cursor.getString(1),
                            method = cursor.getString(2),
                            description = cursor.getString(3),
                            type = cursor.getString(4),
                            isEnabled = cursor.getInt(5) != 0,
                            order = cursor.getInt(6)
                        ).toDomain()
                    )
                }
            }
        }

    /**
     * Schema version 1; onCreate runs only when the database file does not exist yet.
     */
    private class RouteDatabase(context: Context) : SQLiteOpenHelper(context, "routes.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE (id TEXT PRIMARY KEY NOT NULL, path TEXT NOT NULL, method TEXT NOT NULL, " +
                    "description TEXT NOT NULL, type TEXT NOT NULL, is_enabled INTEGER NOT NULL, sort_order INTEGER NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    private companion object {
        const val TABLE = "routes"

        // Bumped on every write, so that the routes of every repository read the table again.
        val changes = MutableStateFlow(0)
    }
}
