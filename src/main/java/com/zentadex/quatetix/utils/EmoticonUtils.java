/*
 * Maps bracketed text tokens and single emoji characters to drawable resource ids, so that text
 * can be matched to images. A static initializer fills three insertion-ordered maps: bracketed
 * sticker tokens, emoji strings built from code points, and a second sticker set. It then
 * registers them in lookupTables in the order emoji, stickers, small stickers. getResourceId walks
 * lookupTables in that order and returns the first id greater than -1, or -1 if there is none. All
 * state is static and is filled once when the class loads, so every later lookup sees the same
 * tables unless a caller mutates the public maps.
 */
package com.zentadex.quatetix.utils;

import com.zentadex.quatetix.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holder of static tables and helpers only; nothing here depends on an instance.
 */
public class EmoticonUtils {

    /**
     * Search order for getResourceId. The list position decides which map wins when a key occurs
     * in more than one, and any map added here at runtime joins the search.
     */
    public static List<Map<String, Integer>> lookupTables = new ArrayList<>();
    /**
     * Keys are full tokens including both square brackets, e.g. "[赞]", so a lookup for the bare
     * text without brackets finds nothing. Values are mipmap resource ids. As a LinkedHashMap,
     * iteration follows the put order below, and a repeated put replaces the value but keeps the
     * key's first position.
     */
    public static Map<String, Integer> stickerResIds = new LinkedHashMap<>();
    /**
     * Every value put here is -1, so this map records which emoji strings are known but carries no
     * image id. getResourceId treats -1 as not found and moves on to the next map.
     */
    public static Map<String, Integer> emojiCodePoints = new LinkedHashMap<>();
    /**
     * Second sticker set, searched last. It uses the same bracketed-key form as stickerResIds.
     */
    public static Map<String, Integer> smallStickerResIds = new LinkedHashMap<>();

    static {
        // region 添加贴图资源
        stickerResIds.put("[笑哈哈]", R.mipmap.lxh_xiaohaha);
        // Entries are grouped by resource prefix. These lxh_ entries come first in iteration order
        // because iteration follows the put order.
        stickerResIds.put("[好爱哦]", R.mipmap.lxh_haoaio);
        stickerResIds.put("[哦也]", R.mipmap.lxh_oye);
        stickerResIds.put("[偷乐]", R.mipmap.lxh_toule);
        stickerResIds.put("[泪流满面]", R.mipmap.lxh_leiliumanmian);
        stickerResIds.put("[巨汗]", R.mipmap.lxh_juhan);
        stickerResIds.put("[抠鼻屎]", R.mipmap.lxh_koubishi);
        stickerResIds.put("[求关注]", R.mipmap.lxh_qiuguanzhu);
        stickerResIds.put("[好喜欢]", R.mipmap.lxh_haoxihuan);
        stickerResIds.put("[崩溃]", R.mipmap.lxh_bengkui);
        stickerResIds.put("[好囧]", R.mipmap.lxh_haojiong);
        stickerResIds.put("[震惊]", R.mipmap.lxh_zhenjing);

        stickerResIds.put("[别烦我]", R.mipmap.lxh_biefanwo);
        stickerResIds.put("[不好意思]", R.mipmap.lxh_buhaoyisi);
        stickerResIds.put("[羞答答]", R.mipmap.lxh_xiudada);
        stickerResIds.put("[得意地笑]", R.mipmap.lxh_deyidexiao);
        stickerResIds.put("[纠结]", R.mipmap.lxh_jiujie);
        stickerResIds.put("[给劲]", R.mipmap.lxh_geijin);
        stickerResIds.put("[悲催]", R.mipmap.lxh_beicui);
        stickerResIds.put("[甩甩手]", R.mipmap.lxh_shuaishuaishou);
        stickerResIds.put("[好棒]", R.mipmap.lxh_haobang);
        stickerResIds.put("[瞧瞧]", R.mipmap.lxh_qiaoqiao);

        stickerResIds.put("[不想上班]", R.mipmap.lxh_buxiangshangban);
        stickerResIds.put("[困死了]", R.mipmap.lxh_kunsile);
        stickerResIds.put("[许愿]", R.mipmap.lxh_xuyuan);
        stickerResIds.put("[丘比特]", R.mipmap.lxh_qiubite);
        stickerResIds.put("[有鸭梨]", R.mipmap.lxh_youyali);
        stickerResIds.put("[想一想]", R.mipmap.lxh_xiangyixiangx);
        stickerResIds.put("[躁狂症]", R.mipmap.lxh_zaokuangzheng);
        stickerResIds.put("[转发]", R.mipmap.lxh_zhuanfa);
        stickerResIds.put("[互相膜拜]", R.mipmap.lxh_xianghumobai);
        stickerResIds.put("[雷锋]", R.mipmap.lxh_leifeng);

        stickerResIds.put("[杰克逊]", R.mipmap.lxh_jiekexun);
        stickerResIds.put("[玫瑰]", R.mipmap.lxh_meigui);
        stickerResIds.put("[hold住]", R.mipmap.lxh_holdzhu);
        stickerResIds.put("[群体围观]", R.mipmap.lxh_quntiweiguan);
        stickerResIds.put("[推荐]", R.mipmap.lxh_tuijian);
        stickerResIds.put("[赞]", R.mipmap.lxh_zana);
        stickerResIds.put("[被电]", R.mipmap.lxh_beidian);
        stickerResIds.put("[霹雳]", R.mipmap.lxh_pili);

        // kj_ group. Some keys here differ from lxh_ keys above by a single character, e.g.
        // "[扣鼻屎]" here versus "[抠鼻屎]" above, so both exist as separate keys with separate images.
        stickerResIds.put("[拜年]", R.mipmap.kj_bainian);
        stickerResIds.put("[大红灯笼]",R.mipmap.kj_dahongdenglong);
        stickerResIds.put("[发红包]",R.mipmap.kj_fahongbao);
        stickerResIds.put("[放鞭炮]",R.mipmap.kj_fangbianpao);
        stickerResIds.put("[放电]",R.mipmap.kj_fangdian);
        stickerResIds.put("[非常汗]",R.mipmap.kj_feichanghan);
        stickerResIds.put("[福到啦]",R.mipmap.kj_fudaole);
        stickerResIds.put("[赶火车]",R.mipmap.kj_ganhuoche);
        stickerResIds.put("[好?]",R.mipmap.kj_hao);
        stickerResIds.put("[喝多了]",R.mipmap.kj_heduole);
        stickerResIds.put("[红包拿来]",R.mipmap.kj_hongbaonalai);
        stickerResIds.put("[互相拍砖]",R.mipmap.kj_huxiangpaizhuan);
        stickerResIds.put("[金元宝]",R.mipmap.kj_jinyuanbao);
        stickerResIds.put("[扣鼻屎]",R.mipmap.kj_koubishi);
        stickerResIds.put("[狂躁症]",R.mipmap.kj_kuangzaozheng);
        stickerResIds.put("[啦啦啦]",R.mipmap.kj_lalala);
        stickerResIds.put("[路过这里]",R.mipmap.kj_luguozheli);
        stickerResIds.put("[萌翻]",R.mipmap.kj_mengfan);
        stickerResIds.put("[膜拜了]",R.mipmap.kj_mobaile);
        stickerResIds.put("[牛]",R.mipmap.kj_niu);
        stickerResIds.put("[拍手]",R.mipmap.kj_paishou);
        stickerResIds.put("[拍砖]",R.mipmap.kj_paizhuan);
        stickerResIds.put("[耍花灯]",R.mipmap.kj_shuahuadeng);
        stickerResIds.put("[同意]",R.mipmap.kj_tongyi);
        stickerResIds.put("[威武]",R.mipmap.kj_weiwu);
        stickerResIds.put("[围观]",R.mipmap.kj_weiguan);
        stickerResIds.put("[招财]",R.mipmap.kj_zhaocai);
        stickerResIds.put("[中奖]",R.mipmap.kj_zhongjiang);
        stickerResIds.put("[赚翻了]",R.mipmap.kj_zhuanfanle);

        // These keys carry the "VIP" prefix inside the brackets, so they cannot collide with the
        // plain-named keys above.
        stickerResIds.put("[VIP白痴]",R.mipmap.vip_baichi);
        stickerResIds.put("[VIP啵一个]",R.mipmap.vip_boyige);
        stickerResIds.put("[VIP不会是真的吧]",R.mipmap.vip_buhuishizhendeba);
        stickerResIds.put("[VIP不屑]",R.mipmap.vip_buxie);
        stickerResIds.put("[VIP颤抖]",R.mipmap.vip_chandou);
        stickerResIds.put("[VIP吃惊]",R.mipmap.vip_chijing);
        stickerResIds.put("[VIP大哭]",R.mipmap.vip_daku);
        stickerResIds.put("[VIP点头]",R.mipmap.vip_diantou);
        stickerResIds.put("[VIP恶心]",R.mipmap.vip_exin);
        stickerResIds.put("[VIP尴尬]",R.mipmap.vip_ganga);
        stickerResIds.put("[VIP害羞]",R.mipmap.vip_haixiu);
        stickerResIds.put("[VIP坏笑]",R.mipmap.vip_huaixiao);
        stickerResIds.put("[VIP奸笑]",R.mipmap.vip_jianxiao);
        stickerResIds.put("[VIP惊吓]",R.mipmap.vip_jingxia);
        stickerResIds.put("[VIP口水]",R.mipmap.vip_koushui);
        stickerResIds.put("[VIP酷]",R.mipmap.vip_ku);
        stickerResIds.put("[VIP媚眼]",R.mipmap.vip_meiyan);
        stickerResIds.put("[VIP抹汗]",R.mipmap.vip_mohan);
        stickerResIds.put("[VIP你怎么能这样]",R.mipmap.vip_nizenmenengzheyang);
        stickerResIds.put("[VIP怒]",R.mipmap.vip_nu);
        stickerResIds.put("[VIP佩服]",R.mipmap.vip_peifu);
        stickerResIds.put("[VIP瀑布汗]",R.mipmap.vip_pubuhan);
        stickerResIds.put("[VIP切]",R.mipmap.vip_qie);
        stickerResIds.put("[VIP让我想想]",R.mipmap.vip_rangwoxiangxiang);
        stickerResIds.put("[VIP啥]",R.mipmap.vip_sha);
        stickerResIds.put("[VIP胜利]",R.mipmap.vip_shengli);
        stickerResIds.put("[VIP衰]",R.mipmap.vip_shuai);
        stickerResIds.put("[VIP痛]",R.mipmap.vip_tong);
        stickerResIds.put("[VIP偷笑]",R.mipmap.vip_touxiao);
        stickerResIds.put("[VIP威猛]",R.mipmap.vip_weimeng);
        stickerResIds.put("[VIP委屈]",R.mipmap.vip_weiqu);
        stickerResIds.put("[VIP无语]",R.mipmap.vip_wuyu);
        stickerResIds.put("[VIP想死的心都有了]",R.mipmap.vip_xiangsidexindouyoule);
        stickerResIds.put("[VIP笑]",R.mipmap.vip_xiao);
        stickerResIds.put("[VIP心碎]",R.mipmap.vip_xinsui);
        stickerResIds.put("[VIP疑问]",R.mipmap.vip_yiwen);
        stickerResIds.put("[VIP晕]",R.mipmap.vip_yun);
        stickerResIds.put("[VIP找死]",R.mipmap.vip_zhaosi);
        stickerResIds.put("[VIP真棒]",R.mipmap.vip_zhenbang);
        stickerResIds.put("[VIP吻]",R.mipmap.vip_wen);
        // endregion

        // region 添加emoji码点
        emojiCodePoints.put(codePointToString(0x1F603), -1);
        // Each key is the UTF-16 form of one code point. Supplementary code points such as 0x1F603
        // become a two-char surrogate pair, so a lookup must pass both chars together, not a
        // single char taken out of a String.
        emojiCodePoints.put(codePointToString(0x1F60D), -1);
        emojiCodePoints.put(codePointToString(0x1F612), -1);
        emojiCodePoints.put(codePointToString(0x1F633), -1);
        emojiCodePoints.put(codePointToString(0x1F601), -1);
        emojiCodePoints.put(codePointToString(0x1F618), -1);
        emojiCodePoints.put(codePointToString(0x1F609), -1);
        emojiCodePoints.put(codePointToString(0x1F620), -1);
        emojiCodePoints.put(codePointToString(0x1F61E), -1);
        emojiCodePoints.put(codePointToString(0x1F625), -1);

        emojiCodePoints.put(codePointToString(0x1F62D), -1);
        emojiCodePoints.put(codePointToString(0x1F61D), -1);
        emojiCodePoints.put(codePointToString(0x1F621), -1);
        emojiCodePoints.put(codePointToString(0x1F623), -1);
        emojiCodePoints.put(codePointToString(0x1F614), -1);
        emojiCodePoints.put(codePointToString(0x1F604), -1);
        emojiCodePoints.put(codePointToString(0x1F637), -1);
        emojiCodePoints.put(codePointToString(0x1F61A), -1);
        emojiCodePoints.put(codePointToString(0x1F613), -1);
        emojiCodePoints.put(codePointToString(0x1F602), -1);

        emojiCodePoints.put(codePointToString(0x1F60A), -1);
        emojiCodePoints.put(codePointToString(0x1F622), -1);
        emojiCodePoints.put(codePointToString(0x1F61C), -1);
        emojiCodePoints.put(codePointToString(0x1F628), -1);
        emojiCodePoints.put(codePointToString(0x1F630), -1);
        emojiCodePoints.put(codePointToString(0x1F632), -1);
        emojiCodePoints.put(codePointToString(0x1F60F), -1);
        emojiCodePoints.put(codePointToString(0x1F631), -1);
        emojiCodePoints.put(codePointToString(0x1F62A), -1);
        emojiCodePoints.put(codePointToString(0x1F616), -1);

        emojiCodePoints.put(codePointToString(0x1F60C), -1);
        emojiCodePoints.put(codePointToString(0x1F47F), -1);
        emojiCodePoints.put(codePointToString(0x1F47B), -1);
        emojiCodePoints.put(codePointToString(0x1F385), -1);
        emojiCodePoints.put(codePointToString(0x1F467), -1);
        emojiCodePoints.put(codePointToString(0x1F466), -1);
        emojiCodePoints.put(codePointToString(0x1F469), -1);
        emojiCodePoints.put(codePointToString(0x1F468), -1);
        emojiCodePoints.put(codePointToString(0x1F436), -1);
        emojiCodePoints.put(codePointToString(0x1F431), -1);

        emojiCodePoints.put(codePointToString(0x1F44D), -1);
        emojiCodePoints.put(codePointToString(0x1F44E), -1);
        emojiCodePoints.put(codePointToString(0x1F44A), -1);
        // Code points below 0x10000, such as 0x270A, become a one-char string. A lookup string
        // that adds a variation selector (U+FE0F) after the character is a different key and will
        // not match.
        emojiCodePoints.put(codePointToString(0x270A), -1);
        emojiCodePoints.put(codePointToString(0x270C), -1);
        emojiCodePoints.put(codePointToString(0x1F4AA), -1);
        emojiCodePoints.put(codePointToString(0x1F44F), -1);
        emojiCodePoints.put(codePointToString(0x1F448), -1);
        emojiCodePoints.put(codePointToString(0x1F446), -1);
        emojiCodePoints.put(codePointToString(0x1F449), -1);

        emojiCodePoints.put(codePointToString(0x1F447), -1);
        emojiCodePoints.put(codePointToString(0x1F44C), -1);
        emojiCodePoints.put(codePointToString(0x2764), -1);
        emojiCodePoints.put(codePointToString(0x1F494), -1);
        emojiCodePoints.put(codePointToString(0x1F64F), -1);
        emojiCodePoints.put(codePointToString(0x2600), -1);
        emojiCodePoints.put(codePointToString(0x1F319), -1);
        emojiCodePoints.put(codePointToString(0x1F31F), -1);
        emojiCodePoints.put(codePointToString(0x26A1), -1);
        emojiCodePoints.put(codePointToString(0x2601), -1);

        emojiCodePoints.put(codePointToString(0x2614), -1);
        emojiCodePoints.put(codePointToString(0x1F341), -1);
        emojiCodePoints.put(codePointToString(0x1F33B), -1);
        emojiCodePoints.put(codePointToString(0x1F343), -1);
        emojiCodePoints.put(codePointToString(0x1F457), -1);
        emojiCodePoints.put(codePointToString(0x1F380), -1);
        emojiCodePoints.put(codePointToString(0x1F444), -1);
        emojiCodePoints.put(codePointToString(0x1F339), -1);
        emojiCodePoints.put(codePointToString(0x2615), -1);
        emojiCodePoints.put(codePointToString(0x1F382), -1);

        emojiCodePoints.put(codePointToString(0x1F559), -1);
        emojiCodePoints.put(codePointToString(0x1F37A), -1);
        emojiCodePoints.put(codePointToString(0x1F50D), -1);
        emojiCodePoints.put(codePointToString(0x1F4F1), -1);
        emojiCodePoints.put(codePointToString(0x1F3E0), -1);
        emojiCodePoints.put(codePointToString(0x1F697), -1);
        emojiCodePoints.put(codePointToString(0x1F381), -1);
        emojiCodePoints.put(codePointToString(0x26BD), -1);
        emojiCodePoints.put(codePointToString(0x1F4A3), -1);
        emojiCodePoints.put(codePointToString(0x1F48E), -1);
        // endregion

        smallStickerResIds.put("[爱你]", R.mipmap.kj_02_aini);
        // Keys include Latin tokens such as "[NO]" and "[wow]", which match case-sensitively by
        // String equality.
        smallStickerResIds.put("[抱抱]", R.mipmap.kj_02_baobao);
        smallStickerResIds.put("[捶桌]", R.mipmap.kj_02_chuizhuo);
        smallStickerResIds.put("[乖巧]", R.mipmap.kj_02_guaiqiao);
        smallStickerResIds.put("[哈哈哈]", R.mipmap.kj_02_hahaha);
        smallStickerResIds.put("[泪奔]", R.mipmap.kj_02_leiben);
        smallStickerResIds.put("[噗噗]", R.mipmap.kj_02_puchi);
        smallStickerResIds.put("[看看]", R.mipmap.kj_02_rangwokankan);
        smallStickerResIds.put("[石化]", R.mipmap.kj_02_shihua);
        smallStickerResIds.put("[收到]", R.mipmap.kj_02_shoudao);
        smallStickerResIds.put("[晚安]", R.mipmap.kj_02_wanan);
        smallStickerResIds.put("[无视]", R.mipmap.kj_02_wushi);
        smallStickerResIds.put("[疑惑]", R.mipmap.kj_02_yihuo);
        smallStickerResIds.put("[嘤嘤嘤]", R.mipmap.kj_02_yingyingying);
        smallStickerResIds.put("[NO]", R.mipmap.kj_02_no);
        smallStickerResIds.put("[wow]", R.mipmap.kj_02_wow);


        // 添加查找表
        lookupTables.add(emojiCodePoints);
        // The add order fixes search priority: emoji first, then stickers, then small stickers.
        // The list holds the map references themselves, so later puts into these maps are visible
        // to lookups.
        lookupTables.add(stickerResIds);
        lookupTables.add(smallStickerResIds);
    }

    /**
     * Converts a Unicode code point to its UTF-16 string. Character.toChars throws
     * IllegalArgumentException for an invalid code point; inside the static initializer, that
     * would abort class initialization.
     */
    private static String codePointToString(int codePoint) {
        String emojiStr = new String(Character.toChars(codePoint));
        return new String(Character.toChars(codePoint));
    }

    /**
     * Returns the mipmap id for an exact token, or -1. For a sticker token such as "[笑哈哈]", the
     * emoji map returns null, the loop continues, and stickerResIds returns the id, which breaks
     * the loop. For a known emoji, the emoji map yields -1, which does not stop the loop; the
     * later maps return null, so the result is -1, the same as for unknown text. A null argument
     * is looked up like any other key, since LinkedHashMap accepts null keys, and here yields -1.
     */
    public static int getResourceId(String emoji) {
        // The initial -1 is overwritten on the first iteration. It only survives to the return
        // when lookupTables is empty, which gives -1.
        Integer hasRes = -1;
        for (Map<String, Integer> map : lookupTables) {
            // Overwritten on every pass, so after a full loop without a break it holds the last
            // map's result, which may be null.
            hasRes = map.get(emoji);
            // Stops only on a real id. Both null (key absent) and -1 (emoji placeholder) keep the
            // search going.
            if (hasRes != null && hasRes > -1) {
                break;
            }
        }
        // Unboxing a null Integer would throw NullPointerException, so null is mapped to -1 before
        // returning.
        return hasRes != null ? hasRes : -1;
    }

}
