package com.example.mylibrary

//首页标签ui数据
data class TagsImage(var id: Int, var resource:Int, var type:String)
