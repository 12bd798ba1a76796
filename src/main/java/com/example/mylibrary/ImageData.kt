/*
 * Holds a catalogue of remote images as top-level mutable lists of Image values, each built from
 * an Int, a label string and a URL. Six pairs come first, each a four-entry banner list followed
 * by a longer list with the same label; then two lists with labels of their own, and andImage,
 * which repeats both of those in order. Every list is a top-level var, so all are initialized
 * together the first time any of them is touched. After that any caller can replace a list or add,
 * remove or reorder entries, and every other reader sees the change. No code here loads, checks or
 * deduplicates the URLs; they are kept exactly as written.
 */
package com.example.mylibrary

/**
 * First of the six banner lists, each holding four entries. Every banner entry passes -1 as its
 * first argument, while every entry in the non-banner lists passes 0, so in this data the first
 * argument alone separates the two kinds. The label is the same string as in imageDataOne below,
 * which is what ties the pair together; renaming one without the other leaves them unmatched.
 * Three paths name 1920x1080 files, and one is sized through w and h query parameters instead.
 */
var imageDataOneBanner = mutableListOf(
    Image(-1, "二次元", "https://images.wallpaperscraft.com/image/single/boy_smile_dog_1006791_1920x1080.jpg"),
    Image(-1, "二次元", "https://img2.baidu.com/it/u=3736023810,3120269549&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800"),
    Image(-1, "二次元", "https://images.wallpaperscraft.com/image/single/girl_bicycle_night_140306_1920x1080.jpg"),
    Image(-1, "二次元", "https://images.wallpaperscraft.com/image/single/girl_blonde_cloak_1044103_1920x1080.jpg")
)

/**
 * Seventeen entries, all with first argument 0 and the same label as imageDataOneBanner, and each
 * path names a 1080x1920 file, taller than wide, unlike the landscape banner above. A trailing
 * comma follows the last entry, which Kotlin accepts, so new entries can be appended without
 * editing the previous line.
 */
var imageDataOne = mutableListOf(
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_gesture_jewelry_966884_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_dress_jewelry_1168576_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_flowers_choker_1149762_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_glow_eyes_1108829_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_hair_shorts_1058776_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_jewelry_umbrella_1050493_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_headphones_anime_1079499_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_mask_headband_1139089_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_shell_hare_167320_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_rabbit_happiness_206996_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_witch_ball_1145093_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_twilight_clouds_156445_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girlfriends_girls_gestures_213471_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_umbrella_anime_141010_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/silhouette_stairs_sun_213031_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_raincoat_trail_1002748_1080x1920.jpg"),
    Image(0, "二次元", "https://images.wallpaperscraft.com/image/single/girl_umbrella_anime_151317_1080x1920.jpg"),
)

/**
 * Four-entry banner for the second label, again all with first argument -1. Two entries are sized
 * through w and h query parameters. The other two name 1920x1080 files whose base names also
 * appear at 1080x1920 in imageDataTwo below, so the same file names show up in both lists at
 * different sizes.
 */
var imageDataTwoBanner = mutableListOf(
    Image(-1, "人物", "https://img1.baidu.com/it/u=2702241878,2770361654&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500"),
    Image(-1, "人物", "https://img1.baidu.com/it/u=697104598,3555582999&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800"),
    Image(-1, "人物", "https://images.wallpaperscraft.com/image/single/girl_demon_horns_1085787_1920x1080.jpg"),
    Image(-1, "人物", "https://images.wallpaperscraft.com/image/single/girl_dress_garden_1151465_1920x1080.jpg")
)

/**
 * Twenty entries, the longest of the labelled content lists, all with first argument 0 and
 * 1080x1920 paths. A blank line after the trailing comma is ignored by Kotlin, so the list still
 * ends at the last Image call. Because this is a var, reassigning it swaps the list for every
 * later reader, while code that kept a reference to the old list keeps seeing the old contents.
 */
var imageDataTwo = mutableListOf(
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_blonde_jewelry_1139256_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_coffee_fire_971264_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_demon_horns_1085787_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_dress_garden_1151465_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_elf_pond_1108949_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_flower_dress_876877_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_flowers_kimono_897656_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_flowers_tears_212143_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_glance_eyes_1157756_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_glance_hairpin_999986_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_jewelry_dress_1148963_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_kimono_pond_1151608_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_sun_rays_213902_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_tshirt_buildings_904530_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_anime_art_104966_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_coat_stars_1075416_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_glance_cap_1002584_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_glance_leaves_206165_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_kimono_flowers_1072618_1080x1920.jpg"),
    Image(0, "人物", "https://images.wallpaperscraft.com/image/single/girl_kimono_neko_1092194_1080x1920.jpg"),

)

/**
 * Banner for the third label: four entries at first argument -1, all with 1920x1080 paths. None of
 * its file names recur in imageDataThree, so unlike the second pair nothing here is repeated in
 * the content list.
 */
var imageDataThreeBanner = mutableListOf(
    Image(-1, "漫画", "https://images.wallpaperscraft.com/image/single/girl_glance_smile_209499_1920x1080.jpg"),
    Image(-1, "漫画", "https://images.wallpaperscraft.com/image/single/girl_hairpins_butterflies_1056387_1920x1080.jpg"),
    Image(-1, "漫画", "https://images.wallpaperscraft.com/image/single/girl_helmet_costume_984512_1920x1080.jpg"),
    Image(-1, "漫画", "https://images.wallpaperscraft.com/image/single/girl_rain_lights_1009100_1920x1080.jpg")
)

/**
 * Sixteen entries with first argument 0. Unlike the other content lists, its paths name 1920x1080
 * files, the same landscape shape as the banners, and one entry is sized through query parameters
 * at 1422 by 800. The last entry has no trailing comma, so appending after it needs a comma added
 * first.
 */
var imageDataThree = mutableListOf(
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/anime_girl_brunette_15117_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/anime_girl_hair_12899_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_brunette_lightning_discharge_22074_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_dress_flowers_872581_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_dress_ninja_214290_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_eagle_bird_210715_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_glance_rabbit_210343_1920x1080.jpg"),
    Image(0, "漫画", "https://img0.baidu.com/it/u=2129962446,3187429712&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_halo_butterflies_923017_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_silhouette_rails_985765_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_squirrel_tree_206693_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_hare_ears_212284_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_japan_umbrella_102080_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_kimono_flowers_1217665_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_smile_jewelry_1123516_1920x1080.jpg"),
    Image(0, "漫画", "https://images.wallpaperscraft.com/image/single/girl_ribbons_red_1122620_1920x1080.jpg")

)

/**
 * Four landscape banner entries for the fourth label at first argument -1; none of their file
 * names recur in imageDataFour.
 */
var imageDataFourBanner = mutableListOf(
    Image(-1, "景物", "https://images.wallpaperscraft.com/image/single/autumn_forest_park_128379_1920x1080.jpg"),
    Image(-1, "景物", "https://images.wallpaperscraft.com/image/single/boat_mountains_lake_135258_1920x1080.jpg"),
    Image(-1, "景物", "https://images.wallpaperscraft.com/image/single/forest_fog_trees_126479_1920x1080.jpg"),
    Image(-1, "景物", "https://images.wallpaperscraft.com/image/single/forest_man_loneliness_116306_1920x1080.jpg")
)

/**
 * Eleven entries with first argument 0 and 1080x1920 paths. The last two are identical calls, so
 * the list holds two entries with the same label and URL. Its size counts both, and the two
 * positions cannot be told apart by either field.
 */
var imageDataFour = mutableListOf(
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/forest_path_summer_125991_1080x1920.jpg"),
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/lake_forest_snow_130421_1080x1920.jpg"),
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/lake_mountains_trees_129959_1080x1920.jpg"),
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/landscape_mountains_sun_140434_1080x1920.jpg"),
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/ocean_beach_aerial_view_134429_1080x1920.jpg"),
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/ocean_water_underwater_126683_1080x1920.jpg"),
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/sea_rocks_moss_132634_1080x1920.jpg"),
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/sea_sunset_art_131736_1080x1920.jpg"),
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/starry_sky_boat_reflection_125803_1080x1920.jpg"),
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/starry_sky_clouds_sunset_120716_1080x1920.jpg"),
    Image(0, "景物", "https://images.wallpaperscraft.com/image/single/starry_sky_clouds_sunset_120716_1080x1920.jpg"),

)

/**
 * Banner for the fifth label: four 1920x1080 files at first argument -1, none of them repeated in
 * imageDataFive.
 */
var imageDataFiveBanner = mutableListOf(
    Image(-1, "动物", "https://images.wallpaperscraft.com/image/single/dog_puppy_white_11435_1920x1080.jpg"),
    Image(-1, "动物", "https://images.wallpaperscraft.com/image/single/parrot_blue_bird_119602_1920x1080.jpg"),
    Image(-1, "动物", "https://images.wallpaperscraft.com/image/single/snow_leopard_big_cat_leopard_106764_1920x1080.jpg"),
    Image(-1, "动物", "https://images.wallpaperscraft.com/image/single/tiger_jump_sea_26793_1920x1080.jpg")
)

/**
 * Eleven 1080x1920 entries at first argument 0. Two file names share the same base words but carry
 * different numbers, so they are distinct URLs and both are kept. As in imageDataTwo, a blank line
 * after the trailing comma does not add an entry.
 */
var imageDataFive = mutableListOf(
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/dog_shepherd_sits_118661_1080x1920.jpg"),
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/kitten_cat_grass_123220_1080x1920.jpg"),
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/kitten_lying_baby_115235_1080x1920.jpg"),
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/kitten_lying_striped_102741_1080x1920.jpg"),
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/puppy_dog_cup_106508_1080x1920.jpg"),
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/puppy_husky_dog_146772_1080x1920.jpg"),
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/raccoon_leaves_disguise_119370_1080x1920.jpg"),
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/wolf_predator_howl_116891_1080x1920.jpg"),
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/wolf_predator_howl_134450_1080x1920.jpg"),
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/wolf_rock_precipice_120088_1080x1920.jpg"),
    Image(0, "动物", "https://images.wallpaperscraft.com/image/single/wolves_predators_forest_118299_1080x1920.jpg"),

)

/**
 * Four landscape banner entries for the sixth label with first argument -1. One base name also
 * appears in imageDataSix, but with a different number and size, so the two URLs differ.
 */
var imageDataSixBanner = mutableListOf(
    Image(-1, "创意", "https://images.wallpaperscraft.com/image/single/abstract_3d_art_85489_1920x1080.jpg"),
    Image(-1, "创意", "https://images.wallpaperscraft.com/image/single/cars_traffic_night_83478_1920x1080.jpg"),
    Image(-1, "创意", "https://images.wallpaperscraft.com/image/single/circles_rotation_red_136932_1920x1080.jpg"),
    Image(-1, "创意", "https://images.wallpaperscraft.com/image/single/code_coding_binary_code_112140_1920x1080.jpg")
)

/**
 * Sixteen 1080x1920 entries at first argument 0. This is the last list with a banner partner: the
 * six pairs run from imageDataOneBanner down to here, each banner placed directly before its list.
 */
var imageDataSix = mutableListOf(
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/form_light_abstraction_76089_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/fractal_patterns_spiral_122414_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/hexagons_cells_texture_147254_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/hexagons_honeycomb_glow_179799_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/mandala_pattern_abstraction_149799_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/nebula_sparkles_light_150410_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/shapes_lines_red_136904_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/spirals_circles_swirling_134594_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/stains_blending_abstraction_144017_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/universe_galaxy_multicolored_125246_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/watercolor_lines_multicolored_124707_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/abstraction_line_wavy_113046_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/background_spot_light_81400_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/circles_rotation_red_134577_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/circuit_chip_processor_163218_1080x1920.jpg"),
    Image(0, "创意", "https://images.wallpaperscraft.com/image/single/crystals_debris_explosion_46568_1080x1920.jpg"),

)

/**
 * Fifteen entries with first argument 0, a label of their own and no banner list. Every entry is
 * sized through w and h query parameters, and in each one w is larger than h. The third and last
 * entries are the same URL, so the list holds fourteen distinct addresses. These fifteen calls are
 * repeated word for word as the first half of andImage, which does not read this list.
 */
var imageDataFirst = mutableListOf(
    Image(0, "推荐", "https://img1.baidu.com/it/u=4214029442,3173720518&fm=253&fmt=auto&app=138&f=JPEG?w=703&h=500"),
    Image(0, "推荐", "https://img1.baidu.com/it/u=872801029,890631317&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281"),
    Image(0, "推荐", "https://img1.baidu.com/it/u=559191851,1468164657&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"),
    Image(0, "推荐", "https://img1.baidu.com/it/u=3772602808,3846124185&fm=253&fmt=auto&app=138&f=JPEG?w=499&h=281"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=209862220,2548676775&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=331301937,193854863&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=1479803444,240124879&fm=253&fmt=auto&app=120&f=JPEG?w=801&h=500"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=2093983875,3694487228&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=2192694804,714905853&fm=253&fmt=auto&app=138&f=JPEG?w=1423&h=800"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=2744845115,3762943795&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img0.baidu.com/it/u=1600708271,2896953089&fm=253&fmt=auto&app=138&f=JPEG?w=707&h=500"),
    Image(0, "推荐", "https://img0.baidu.com/it/u=1635238268,3112888002&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img0.baidu.com/it/u=3398539900,4138548483&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img0.baidu.com/it/u=4106521975,747570104&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"),
    Image(0, "推荐", "https://img1.baidu.com/it/u=559191851,1468164657&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500")
)

/**
 * Fifteen entries with first argument 0, their own label and no banner list. All are sized through
 * w and h query parameters, and here h is larger than w in every entry, the opposite of
 * imageDataFirst. The same fifteen calls make up the second half of andImage.
 */
var imageDataSecond = mutableListOf(
    Image(0, "优秀", "https://img0.baidu.com/it/u=1302657939,2654802777&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=892"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=2729032123,1183909404&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=663"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=4098020664,1432874452&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1418"),
    Image(0, "优秀", "https://img1.baidu.com/it/u=2275124613,2410687521&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422"),
    Image(0, "优秀", "https://img1.baidu.com/it/u=2815968491,3648993042&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=708"),
    Image(0, "优秀", "https://img2.baidu.com/it/u=9858094,2458598110&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1417"),
    Image(0, "优秀", "https://img2.baidu.com/it/u=2982173081,2588506284&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=807"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1173053394,1422221161&fm=253&fmt=auto?w=500&h=1091"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1225707648,1679235574&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1084"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1680069131,2388086020&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1452"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1817948062,3130431626&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1995501095,2745021321&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1734"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=2064561227,2300787989&fm=253&fmt=auto&app=138&f=JPEG?w=281&h=500"),
    Image(0, "优秀", "https://img1.baidu.com/it/u=2230068686,3176885936&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1180"),
    Image(0, "优秀", "https://img1.baidu.com/it/u=1495814637,547279912&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1083")
)

/**
 * Thirty entries: the fifteen of imageDataFirst followed by the fifteen of imageDataSecond, in the
 * same order and with their labels kept, so indexes 0 to 14 carry one label and 15 to 29 the
 * other. It is built from its own constructor calls rather than from those two lists, so adding,
 * removing or reordering in either source leaves this list unchanged; all three must be edited
 * together to stay in step. Like imageDataFirst, it holds the repeated URL at indexes 2 and 14.
 */
var andImage = mutableListOf(
    Image(0, "推荐", "https://img1.baidu.com/it/u=4214029442,3173720518&fm=253&fmt=auto&app=138&f=JPEG?w=703&h=500"),
    Image(0, "推荐", "https://img1.baidu.com/it/u=872801029,890631317&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281"),
    Image(0, "推荐", "https://img1.baidu.com/it/u=559191851,1468164657&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"),
    Image(0, "推荐", "https://img1.baidu.com/it/u=3772602808,3846124185&fm=253&fmt=auto&app=138&f=JPEG?w=499&h=281"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=209862220,2548676775&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=331301937,193854863&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=1479803444,240124879&fm=253&fmt=auto&app=120&f=JPEG?w=801&h=500"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=2093983875,3694487228&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=2192694804,714905853&fm=253&fmt=auto&app=138&f=JPEG?w=1423&h=800"),
    Image(0, "推荐", "https://img2.baidu.com/it/u=2744845115,3762943795&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img0.baidu.com/it/u=1600708271,2896953089&fm=253&fmt=auto&app=138&f=JPEG?w=707&h=500"),
    Image(0, "推荐", "https://img0.baidu.com/it/u=1635238268,3112888002&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img0.baidu.com/it/u=3398539900,4138548483&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=500"),
    Image(0, "推荐", "https://img0.baidu.com/it/u=4106521975,747570104&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"),
    Image(0, "推荐", "https://img1.baidu.com/it/u=559191851,1468164657&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1302657939,2654802777&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=892"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=2729032123,1183909404&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=663"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=4098020664,1432874452&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1418"),
    Image(0, "优秀", "https://img1.baidu.com/it/u=2275124613,2410687521&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422"),
    Image(0, "优秀", "https://img1.baidu.com/it/u=2815968491,3648993042&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=708"),
    Image(0, "优秀", "https://img2.baidu.com/it/u=9858094,2458598110&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1417"),
    Image(0, "优秀", "https://img2.baidu.com/it/u=2982173081,2588506284&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=807"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1173053394,1422221161&fm=253&fmt=auto?w=500&h=1091"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1225707648,1679235574&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1084"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1680069131,2388086020&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1452"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1817948062,3130431626&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=1995501095,2745021321&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1734"),
    Image(0, "优秀", "https://img0.baidu.com/it/u=2064561227,2300787989&fm=253&fmt=auto&app=138&f=JPEG?w=281&h=500"),
    Image(0, "优秀", "https://img1.baidu.com/it/u=2230068686,3176885936&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1180"),
    Image(0, "优秀", "https://img1.baidu.com/it/u=1495814637,547279912&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1083")
)
