/*
 * Maps tag label strings to drawable resource ids so that callers can turn a tag name into an
 * icon. The table is filled once, by the static initializer, when the class loads. getImgByName is
 * the lookup over it and gives -1 when a name has no entry.
 */
package com.zentadex.quatetix.util;

import com.zentadex.quatetix.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TagUtils implements Serializable {
    /**
     * Public, static and mutable, so any caller can add or replace entries, and later getImgByName
     * calls see those changes. It is a plain HashMap, so writes made while other threads read need
     * outside synchronization.
     */
    public static Map<String, Integer> tagMap = new HashMap<String, Integer>();

    static {
        // Keys must match the tag text exactly, character for character. put replaces any earlier
        // value under the same key, so the last put for a label wins.
        tagMap.put("傲娇", R.drawable.tag_aojiao);
        tagMap.put("百合", R.drawable.tag_baihe);
        tagMap.put("崩坏", R.drawable.tag_benghuai);
        tagMap.put("病娇", R.drawable.tag_bingjiao);
        tagMap.put("穿越", R.drawable.tag_chuanyue);
        tagMap.put("大叔", R.drawable.tag_dashu);
        tagMap.put("耽美", R.drawable.tag_danmei);
        tagMap.put("都市", R.drawable.tag_dushi);
        tagMap.put("恶搞", R.drawable.tag_egao);
        tagMap.put("废柴", R.drawable.tag_feichai);
        tagMap.put("腹黑", R.drawable.tag_fuhei);
        tagMap.put("搞笑", R.drawable.tag_gaoxiao);
        tagMap.put("格斗", R.drawable.tag_gedou);
        tagMap.put("宫斗", R.drawable.tag_gongdou);
        tagMap.put("古风", R.drawable.tag_gufeng);
        tagMap.put("鬼畜", R.drawable.tag_guichu);
        tagMap.put("后宫", R.drawable.tag_hougong);
        tagMap.put("机甲", R.drawable.tag_jijia);
        tagMap.put("姐弟", R.drawable.tag_jiedi);
        tagMap.put("惊悚", R.drawable.tag_jingsong);
        tagMap.put("竞技", R.drawable.tag_jingji);
        tagMap.put("科幻", R.drawable.tag_kehuan);
        tagMap.put("历史", R.drawable.tag_lishi);
        tagMap.put("励志", R.drawable.tag_lizhi);
        tagMap.put("灵异", R.drawable.tag_lingyi);
        tagMap.put("伦理", R.drawable.tag_lunli);
        tagMap.put("萝莉", R.drawable.tag_luoli);
        tagMap.put("冒险", R.drawable.tag_maoxian);
        tagMap.put("美食", R.drawable.tag_meishi);
        tagMap.put("妹控", R.drawable.tag_meikong);
        tagMap.put("末世", R.drawable.tag_moshi);
        tagMap.put("女仆", R.drawable.tag_nvpu);
        tagMap.put("奇幻", R.drawable.tag_qihuan);
        tagMap.put("热血", R.drawable.tag_rexue);
        tagMap.put("三国", R.drawable.tag_sanguo);
        tagMap.put("烧脑", R.drawable.tag_shaonao);
        tagMap.put("神魔", R.drawable.tag_shenmo);
        tagMap.put("水仙", R.drawable.tag_shuixian);
        tagMap.put("甜宠", R.drawable.tag_tianchong);
        tagMap.put("同人", R.drawable.tag_tongren);
        tagMap.put("吐槽", R.drawable.tag_tucao);
        tagMap.put("推理", R.drawable.tag_tuili);
        tagMap.put("网游", R.drawable.tag_wangyou);
        tagMap.put("系统", R.drawable.tag_xitong);
        tagMap.put("仙侠", R.drawable.tag_xianxia);
        tagMap.put("相爱相杀", R.drawable.tag_xiangaixiangsha);
        tagMap.put("校园", R.drawable.tag_xiaoyuan);
        tagMap.put("性转", R.drawable.tag_xingzhuan);
        tagMap.put("玄幻", R.drawable.tag_xuanhuan);
        tagMap.put("妖怪", R.drawable.tag_yaoguai);
        tagMap.put("异能", R.drawable.tag_yineng);
        tagMap.put("音乐", R.drawable.tag_yinyue);
        tagMap.put("御姐", R.drawable.tag_yujie);
        tagMap.put("御宅", R.drawable.tag_yuzhai);
        tagMap.put("运动", R.drawable.tag_yundong);
        tagMap.put("治愈", R.drawable.tag_zhiyu);
        tagMap.put("致郁", R.drawable.tag_zhiyu1);
        tagMap.put("中二", R.drawable.tag_zhonger);
        tagMap.put("重生", R.drawable.tag_aojiao);
    }

    /**
     * Resolves a tag label to its drawable id. A label not in tagMap yields -1, and so does null,
     * because HashMap allows a lookup with a null key. -1 is not a resource id, so callers must
     * check for it before handing the result to an image setter.
     */
    public static int getImgByName(String name) {
        Integer imgNo = tagMap.get(name);
        if (null == imgNo) {
            return -1;
        }

        // Unboxing to int happens here, and the null check above keeps it from throwing a
        // NullPointerException.
        return imgNo;
    }

}
