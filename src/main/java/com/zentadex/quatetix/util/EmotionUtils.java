/*
 * Maps bracketed emoticon tags, such as "[赞]", to drawable resource ids in one static map, filled
 * once when the class loads. getImgByName looks up a tag and returns -1 when it is not present.
 * Callers must pass the tag with its square brackets included, exactly as the keys are stored. The
 * map is public, static and mutable, so any code can read or change it at run time.
 */
package com.zentadex.quatetix.util;

import com.zentadex.quatetix.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 表情名称与表情图片的对应关系
 */
public class EmotionUtils implements Serializable {

    /**
     * 静态变量，存贮表情名称与对应图片资源id
     */
    public static Map<String, Integer> emojiMap = new HashMap<String, Integer>();

    static {
        // Keys include the surrounding square brackets. Example: getImgByName("[赞]") returns
        // R.drawable.kj_zan, while getImgByName("赞") returns -1. A key inserted twice would keep
        // only the later id, because HashMap.put replaces the earlier value.
        emojiMap.put("[得意地笑]", R.drawable.kj_deyidexiao);
        emojiMap.put("[拜年]", R.drawable.kj_bainian);
        emojiMap.put("[悲催]", R.drawable.kj_beicui);
        emojiMap.put("[被电]", R.drawable.kj_beidian);
        emojiMap.put("[崩溃]", R.drawable.kj_bengkui);
        emojiMap.put("[别烦我]", R.drawable.kj_biefanwo);
        emojiMap.put("[不好意思]", R.drawable.kj_buhaoyisi);
        emojiMap.put("[不想上班]", R.drawable.kj_buxiangshangban);
        emojiMap.put("[大红灯笼]", R.drawable.kj_dahongdenglong);
        emojiMap.put("[发红包]", R.drawable.kj_fahongbao);
        emojiMap.put("[放鞭炮]", R.drawable.kj_fangbianpao);
        emojiMap.put("[放电]", R.drawable.kj_fangdian);
        emojiMap.put("[非常汗]", R.drawable.kj_feichanghan);
        emojiMap.put("[福到啦]", R.drawable.kj_fudaole);
        emojiMap.put("[赶火车]", R.drawable.kj_ganhuoche);
        emojiMap.put("[给劲]", R.drawable.kj_geijin);
        emojiMap.put("[好?]", R.drawable.kj_hao);
        emojiMap.put("[好爱哦]", R.drawable.kj_haoaio);
        emojiMap.put("[好喜欢]", R.drawable.kj_haoxihuan);
        emojiMap.put("[喝多了]", R.drawable.kj_heduole);
        emojiMap.put("[红包拿来]", R.drawable.kj_hongbaonalai);
        emojiMap.put("[互相膜拜]", R.drawable.kj_huxiangmobai);
        emojiMap.put("[互相拍砖]", R.drawable.kj_huxiangpaizhuan);
        emojiMap.put("[金元宝]", R.drawable.kj_jinyuanbao);
        emojiMap.put("[纠结]", R.drawable.kj_jiujie);
        emojiMap.put("[巨汗]", R.drawable.kj_juhan);
        emojiMap.put("[扣鼻屎]", R.drawable.kj_koubishi);
        emojiMap.put("[狂躁症]", R.drawable.kj_kuangzaozheng);
        emojiMap.put("[啦啦啦]", R.drawable.kj_lalala);
        emojiMap.put("[雷锋]", R.drawable.kj_leifeng);
        emojiMap.put("[泪流满面]", R.drawable.kj_leiliumanmian);
        emojiMap.put("[路过这里]", R.drawable.kj_luguozheli);
        emojiMap.put("[玫瑰]", R.drawable.kj_meigui);
        emojiMap.put("[萌翻]", R.drawable.kj_mengfan);
        emojiMap.put("[膜拜了]", R.drawable.kj_mobaile);
        emojiMap.put("[牛]", R.drawable.kj_niu);
        emojiMap.put("[哦也]", R.drawable.kj_oye);
        emojiMap.put("[拍手]", R.drawable.kj_paishou);
        emojiMap.put("[拍砖]", R.drawable.kj_paizhuan);
        emojiMap.put("[瞧瞧]", R.drawable.kj_qiaoqiao);
        emojiMap.put("[丘比特]", R.drawable.kj_qiubite);
        emojiMap.put("[求关注]", R.drawable.kj_qiuguanzhu);
        emojiMap.put("[耍花灯]", R.drawable.kj_shuahuadeng);
        emojiMap.put("[甩甩手]", R.drawable.kj_shuaishuaishou);
        emojiMap.put("[同意]", R.drawable.kj_tongyi);
        emojiMap.put("[偷乐]", R.drawable.kj_toule);
        emojiMap.put("[推荐]", R.drawable.kj_tuijian);
        emojiMap.put("[威武]", R.drawable.kj_weiwu);
        emojiMap.put("[围观]", R.drawable.kj_weiguan);
        emojiMap.put("[笑哈哈]", R.drawable.kj_xiaohaha);
        emojiMap.put("[羞答答]", R.drawable.kj_xiudada);
        emojiMap.put("[许愿]", R.drawable.kj_xuyuan);
        emojiMap.put("[赞]", R.drawable.kj_zan);
        emojiMap.put("[招财]", R.drawable.kj_zhaocai);
        emojiMap.put("[震惊]", R.drawable.kj_zhenjing);
        emojiMap.put("[中奖]", R.drawable.kj_zhongjiang);
        emojiMap.put("[赚翻了]", R.drawable.kj_zhuanfanle);
        // From here on the keys carry a "VIP" prefix inside the brackets and map to vip_
        // drawables. "[VIP笑]" and "[笑哈哈]" are separate keys, so the prefix must be part of the
        // looked-up name.
        emojiMap.put("[VIP白痴]", R.drawable.vip_baichi);
        emojiMap.put("[VIP啵一个]", R.drawable.vip_boyige);
        emojiMap.put("[VIP不会是真的吧]", R.drawable.vip_buhuishizhendeba);
        emojiMap.put("[VIP不屑]", R.drawable.vip_buxie);
        emojiMap.put("[VIP颤抖]", R.drawable.vip_chandou);
        emojiMap.put("[VIP吃惊]", R.drawable.vip_chijing);
        emojiMap.put("[VIP大哭]", R.drawable.vip_daku);
        emojiMap.put("[VIP点头]", R.drawable.vip_diantou);
        emojiMap.put("[VIP恶心]", R.drawable.vip_exin);
        emojiMap.put("[VIP尴尬]", R.drawable.vip_ganga);
        emojiMap.put("[VIP害羞]", R.drawable.vip_haixiu);
        emojiMap.put("[VIP坏笑]", R.drawable.vip_huaixiao);
        emojiMap.put("[VIP奸笑]", R.drawable.vip_jianxiao);
        emojiMap.put("[VIP惊吓]", R.drawable.vip_jingxia);
        emojiMap.put("[VIP口水]", R.drawable.vip_koushui);
        emojiMap.put("[VIP酷]", R.drawable.vip_ku);
        emojiMap.put("[VIP媚眼]", R.drawable.vip_meiyan);
        emojiMap.put("[VIP抹汗]", R.drawable.vip_mohan);
        emojiMap.put("[VIP你怎么能这样]", R.drawable.vip_nizenmenengzheyang);
        emojiMap.put("[VIP怒]", R.drawable.vip_nu);
        emojiMap.put("[VIP佩服]", R.drawable.vip_peifu);
        emojiMap.put("[VIP瀑布汗]", R.drawable.vip_pubuhan);
        emojiMap.put("[VIP切]", R.drawable.vip_qie);
        emojiMap.put("[VIP让我想想]", R.drawable.vip_rangwoxiangxiang);
        emojiMap.put("[VIP啥]", R.drawable.vip_sha);
        emojiMap.put("[VIP胜利]", R.drawable.vip_shengli);
        emojiMap.put("[VIP衰]", R.drawable.vip_shuai);
        emojiMap.put("[VIP痛]", R.drawable.vip_tong);
        emojiMap.put("[VIP偷笑]", R.drawable.vip_touxiao);
        emojiMap.put("[VIP威猛]", R.drawable.vip_weimeng);
        emojiMap.put("[VIP委屈]", R.drawable.vip_weiqu);
        emojiMap.put("[VIP无语]", R.drawable.vip_wuyu);
        emojiMap.put("[VIP想死的心都有了]", R.drawable.vip_xiangsidexindouyoule);
        emojiMap.put("[VIP笑]", R.drawable.vip_xiao);
        emojiMap.put("[VIP心碎]", R.drawable.vip_xinsui);
        emojiMap.put("[VIP疑问]", R.drawable.vip_yiwen);
        emojiMap.put("[VIP晕]", R.drawable.vip_yun);
        emojiMap.put("[VIP找死]", R.drawable.vip_zhaosi);
        emojiMap.put("[VIP真棒]", R.drawable.vip_zhenbang);
        // The static block runs once on first use of the class, so the map is complete before any
        // getImgByName call. Entries added later through the public field apply to all later
        // lookups.
        emojiMap.put("[VIP吻]", R.drawable.vip_wen);
    }

    /**
     * 根据name获取相应的静态变量表情的id值
     *
     * @param name
     * @return resId，找不到时返回-1
     */
    public static int getImgByName(String name) {
        // HashMap.get allows a null argument, so a null or unknown name gives null here rather
        // than throwing.
        Integer integer = emojiMap.get(name);
        // Unboxes to the stored id, or gives -1 when the lookup failed. Callers should test for -1
        // before using the result as a resource id, since no drawable is stored under it.
        return integer == null ? -1 : integer;
    }

}
