/*
 * Room data access for the image table: insert or overwrite, list all rows, delete by id.
 */
package com.example.mylibrary.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ImageDao {
    /**
     * A row whose primary key already exists is replaced instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(imageEntity: ImageEntity)

    /**
     * Rows come back sorted by id ascending.
     */
    @Query("select * from image order by `id` asc")
    fun selectAll(): List<ImageEntity?>?

    @Query("delete from image where id = :id")
    fun deleteById(id: Int)

}
