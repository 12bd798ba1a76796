package com.evraria.module_main.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.evraria.lib_base.BaseApplication
import com.evraria.module_main.entity.MemoEntity
import com.evraria.module_main.entity.TabList

/**
 * Any change to these entities needs a version bump and a migration, or Room fails on open.
 */
@Database(entities = [MemoEntity::class, TabList::class],version = 1,exportSchema = false)
abstract class TextDataBase :RoomDatabase() {
    abstract fun dao():TextDao
    companion object{
        val dataBaseName = "memo.db"
        /**
         * Cached after the first build so later calls reuse one database.
         */
        @Volatile
        var instance:TextDataBase?=null
        val dataBase: TextDataBase get() {
            return instance ?: kotlin.run {
                synchronized(this) {
                    // Built with the application context so the database is not tied to any
                    // screen, unless another thread built it while this one waited for the lock.
                    val base = instance ?: Room.databaseBuilder(
                        BaseApplication.getApplication(),
                        TextDataBase::class.java,
                        dataBaseName
                    ).build()
                    instance = base
                    base
                }
            }
        }
    }
}
