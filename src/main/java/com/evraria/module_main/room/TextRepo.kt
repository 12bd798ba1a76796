/*
 * Forwards each call unchanged to the TextDao of the shared TextDataBase. It adds no caching and
 * no threading, so the same off-main-thread rule as the DAO applies.
 */
package com.evraria.module_main.room

import com.evraria.module_main.entity.MemoEntity
import com.evraria.module_main.entity.TabList

class TextRepo {
    /**
     * Read when the repo is constructed, so the first TextRepo also builds the database singleton.
     */
    private val dao = TextDataBase.dataBase.dao()
    fun selectByTag(tag:String,status :Int):List<MemoEntity>{
        return dao.selectByTag(tag,status)
    }

    fun selectTabAll(status :Int):List<TabList>{
        return dao.selectTabAll(status)
    }

    fun selectAll(status :Int):List<MemoEntity>{
        return dao.selectAll(status)
    }

    fun deleteAll(){
        return dao.deleteAll()
    }

    fun deleteById(id:Int){
        return dao.deleteById(id)
    }
    fun insert(memoEntity: MemoEntity){
        return dao.insert(memoEntity)
    }

    fun updateById(memoEntity: MemoEntity) {
        return dao.updateById(memoEntity)
    }

    fun insertTab(tab: TabList) {
        return dao.insertTab(tab)
    }

    fun deleteTabById(id: Int) {
        return dao.deleteTabById(id)
    }

    fun deleteTabByTab(tag: String) {
        return dao.deleteTabByTab(tag)
    }

    fun updateTabByTab(be_tag: String,af_tag: String) {
        return dao.updateTabByTab(be_tag,af_tag)
    }

    fun recoverById(id: Int) {
        return dao.recoverById(id)
    }

    fun recoverTabById(id: Int) {
        return dao.recoverTabById(id)
    }

    fun trueDeleteById(id: Int) {
        return dao.trueDeleteById(id)
    }

    fun trueDeleteTabById(id: Int) {
        return dao.trueDeleteTabById(id)
    }

    companion object{
        /**
         * A getter rather than a stored value, so every access builds a new TextRepo. Each new
         * repo asks the same database for its DAO.
         */
        val textRepo:TextRepo get() = TextRepo()
    }
}
