/*
 * Thin wrapper that forwards insert, list and delete calls to the shared database's ImageDao.
 */
package com.example.mylibrary.room

class ImageRepo {
    private val dao:ImageDao

    init {
        dao= ImageDataBase.getDataBase().dao()
    }

    /**
     * The builder does not allow main-thread queries, so Room throws if these calls run on the
     * main thread.
     */
    fun insert(imageEntity:ImageEntity){
        dao.insert(imageEntity)
    }

    fun selectAll():List<ImageEntity?>?{
        return dao.selectAll()
    }

    fun deleteById(id:Int){
        dao.deleteById(id)
    }

    companion object {

        /**
         * Each access builds a new ImageRepo, though all of them share the one database.
         */
        val imageRepo: ImageRepo get() = ImageRepo()
    }
}
