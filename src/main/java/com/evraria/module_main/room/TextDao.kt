/*
 * Declares the Room queries on two tables: entry, which holds MemoEntity rows, and tabs, which
 * holds TabList rows. Room generates the implementation that TextDataBase.dao() returns. Reads
 * filter by a status column and put the newest INSERT_TIME first. These are plain blocking calls,
 * and the builder does not allow main-thread queries, so callers must run them off the main
 * thread.
 */
package com.evraria.module_main.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.evraria.module_main.entity.MemoEntity
import com.evraria.module_main.entity.TabList

@Dao
interface TextDao {
    /**
     * A row whose primary key already exists is overwritten instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(memoEntity: MemoEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTab(tab: TabList)

    @Query("SELECT * FROM entry WHERE status =:status  ORDER BY INSERT_TIME DESC")
    fun selectAll(status:Int): List<MemoEntity>
    @Query("SELECT * FROM entry WHERE tag == :tag and status =:status ORDER BY INSERT_TIME DESC")
    fun selectByTag(tag: String,status:Int): List<MemoEntity>

    @Query("SELECT * FROM tabs WHERE status =:status  ORDER BY INSERT_TIME DESC")
    fun selectTabAll(status:Int): List<TabList>

    @Query("DELETE FROM entry")
    fun deleteAll()

    @Query("DELETE FROM entry WHERE _id == :id")
    fun deleteById(id: Int)
    @Query("DELETE FROM tabs WHERE _id == :id")
    fun deleteTabById(id: Int)
    @Query("DELETE FROM tabs WHERE tag == :tag")
    fun deleteTabByTab(tag: String)
    /**
     * Renames a tag only on entry rows (all rows tagged be_tag get af_tag); the tabs table is left
     * untouched.
     */
    @Query("update entry set tag = :af_tag WHERE tag == :be_tag")
    fun updateTabByTab(be_tag: String, af_tag: String)
    /**
     * Sets status to 1, so the row appears in selectAll(1) or selectByTag(tag, 1) afterwards.
     */
    @Query("update entry set status = 1 WHERE _id == :id")
    fun recoverById(id: Int)
    @Query("update tabs set status = 1 WHERE _id == :id")
    fun recoverTabById(id: Int)
    @Query("DELETE FROM entry WHERE _id == :id")
    fun trueDeleteById(id: Int)
    @Query("DELETE FROM tabs WHERE _id == :id")
    fun trueDeleteTabById(id: Int)
    /**
     * Room matches the row by the entity's primary key and overwrites every column with the
     * entity's values.
     */
    @Update
    fun updateById(memoEntity: MemoEntity)
}
