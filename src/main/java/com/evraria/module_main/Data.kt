/*
 * Holds app-wide top-level lists of drawable resource ids and tab entries that any code in the
 * module can read, mutate or reassign, since every one is a public var. No loading or syncing
 * happens here: each list is built once when the file's class is first touched.
 */
package com.evraria.module_main

import com.evraria.module_main.entity.JieQiEntity
import com.evraria.module_main.entity.TabList

/**
 * Twenty-four background drawable ids, numbered 1 through 24 in list order, so index n holds
 * background n+1.
 */
var listData = mutableListOf(
    R.mipmap.background1,
    R.mipmap.background2,
    R.mipmap.background3,
    R.mipmap.background4,
    R.mipmap.background5,
    R.mipmap.background6,
    R.mipmap.background7,
    R.mipmap.background8,
    R.mipmap.background9,
    R.mipmap.background10,
    R.mipmap.background11,
    R.mipmap.background12,
    R.mipmap.background13,
    R.mipmap.background14,
    R.mipmap.background15,
    R.mipmap.background16,
    R.mipmap.background17,
    R.mipmap.background18,
    R.mipmap.background19,
    R.mipmap.background20,
    R.mipmap.background21,
    R.mipmap.background22,
    R.mipmap.background23,
    R.mipmap.background24
)

/**
 * Twenty-four JieQiEntity pairs of an image id and a title; each title is a name, a full-width
 * colon and a day range.
 */
var jieQiList= mutableListOf(
    JieQiEntity(img=R.mipmap.lc,title = "立春：2月3日-2月4日"),
    JieQiEntity(img=R.mipmap.ys,title = "雨水：2月18日-2月19日"),
    JieQiEntity(img=R.mipmap.jz,title = "惊蛰：3月5日-3月6日"),
    JieQiEntity(img=R.mipmap.cf,title = "春分：3月20日-3月21日"),
    JieQiEntity(img=R.mipmap.qm,title = "清明：4月4日-4月6日"),
    JieQiEntity(img=R.mipmap.gy,title = "谷雨：4月19日-4月20日"),
    JieQiEntity(img=R.mipmap.lx,title = "立夏：5月5日-5月6日"),
    JieQiEntity(img=R.mipmap.xm,title = "小满：5月20日-5月22日"),
    JieQiEntity(img=R.mipmap.mz,title = "芒种：6月5日-6月6日"),
    JieQiEntity(img=R.mipmap.xz,title = "夏至：6月21日-6月22日"),
    JieQiEntity(img=R.mipmap.xs,title = "小暑：7月6日-7月7日"),
    JieQiEntity(img=R.mipmap.ds,title = "大暑：7月22日-7月23日"),
    JieQiEntity(img=R.mipmap.lq,title = "立秋：8月7日-8月8日"),
    JieQiEntity(img=R.mipmap.cs,title = "处暑：8月22日-8月24日"),
    JieQiEntity(img=R.mipmap.bl,title = "白露：9月7日-9月9日"),
    JieQiEntity(img=R.mipmap.qf,title = "秋分：9月22日-9月24日"),
    JieQiEntity(img=R.mipmap.hl,title = "寒露：10月7日-10月9日"),
    JieQiEntity(img=R.mipmap.sj,title = "霜降：10月23日-10月24日"),
    JieQiEntity(img=R.mipmap.ld,title = "立冬：11月7日-11月8日"),
    JieQiEntity(img=R.mipmap.xs,title = "小雪：11月22日-11月23日"),
    JieQiEntity(img=R.mipmap.dx,title = "大雪：12月6日-12月8日"),
    JieQiEntity(img=R.mipmap.dz,title = "冬至：12月21日-12月23日"),
    JieQiEntity(img=R.mipmap.xh,title = "小寒：1月5日-1月7日"),
    JieQiEntity(img=R.mipmap.dh,title = "大寒：1月20日-1月21日")
)

/**
 * Twenty tag drawable ids in numeric order, kept as an ArrayList rather than the MutableList used
 * above.
 */
var hTagsList= arrayListOf(R.mipmap.htags1,R.mipmap.htags2,R.mipmap.htags3,R.mipmap.htags4,R.mipmap.htags5,R.mipmap.htags6,R.mipmap.htags7,R.mipmap.htags8,R.mipmap.htags9,R.mipmap.htags10,R.mipmap.htags11,R.mipmap.htags12,R.mipmap.htags13,R.mipmap.htags14,R.mipmap.htags15,R.mipmap.htags16,R.mipmap.htags17,R.mipmap.htags18,R.mipmap.htags19,R.mipmap.htags20)

/**
 * Starts empty; anything that shows tabs must fill it first, or it shows none.
 */
var tabList= ArrayList<TabList>()
