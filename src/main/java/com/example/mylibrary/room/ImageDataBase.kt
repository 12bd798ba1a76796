/*
 * Room database over ImageEntity, created once per process under a fixed file name using the
 * application context. Callers get it through getDataBase, which returns the cached instance and
 * only builds one when none exists yet.
 */
package com.example.mylibrary.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evraria.lib_base.BaseApplication

@Database(entities = [ImageEntity::class], version = 1, exportSchema = true)
abstract class ImageDataBase : RoomDatabase() {
    abstract fun dao():ImageDao

    companion object{
        /**
         * Volatile so a thread reading instance outside the lock sees the value written inside it.
         */
        @Volatile
        var instance:ImageDataBase?=null

        val dataBaseName:String="saveImage.db"

        fun getDataBase():ImageDataBase{
            // Double-checked locking: the second null check inside synchronized stops two racing
            // threads from each building a database.
            return instance?:synchronized(this){
                val base=instance?:Room.databaseBuilder(
                    BaseApplication.getApplication(),
                    ImageDataBase::class.java, dataBaseName
                ).build()
                instance=base
                base
            }
        }

    }
}
