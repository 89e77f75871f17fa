/*
 * Turns a text string into numbered paragraphs kept in one cache owned by the instance, and
 * creates PageBean start positions. LoadContent reads the content line by line, wraps each line in
 * a ParagraphBean and adds it to the cache, then reports true through the callback and returns
 * that same cache.
 */
package com.zentadex.quatetix.widget.readview;

import android.graphics.Paint;

import com.zentadex.quatetix.model.bean.PageBean;
import com.zentadex.quatetix.model.bean.Paragraph;
import com.zentadex.quatetix.model.bean.ParagraphBean;
import com.zentadex.quatetix.model.bean.ParagraphCache;
import com.zentadex.quatetix.model.bean.ParagraphCacheImp;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class TxtPipeLine {

    private ParagraphCache paragraphCache = new ParagraphCacheImp();



    /**
     * Indices restart at 0 on each call while the cache field persists across calls. Null content
     * makes getBytes throw, and the cache is then returned without any callback.
     */
    public ParagraphCache LoadContent(String content,Transformer callback){
        BufferedReader reader;
        int paraIndex;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    new ByteArrayInputStream(content.getBytes())));
            paraIndex = 0;
        } catch (Exception e) {
            return paragraphCache;
        }
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                Paragraph paragraph = new ParagraphBean();
                paragraph.setParagraphIndex(paraIndex++);
                paragraph.addStringdata(line);

                paragraphCache.addParagraph(paragraph);
            }
        } catch (IOException e) {
            // 读取已读入的段落后结束
        }
        // Also reached after a read error, so paragraphs read up to that point are kept and true
        // is still reported.
        callback.PostResult(true);

        return paragraphCache;
    }

    /**
     * 获取页首的信息
     * @param firstParagraphIndex 页首的段落
     * @param firstCharIndex 页首在段落里的charindex
     * @return pagebean页首的段落信息
     */
    public static PageBean getPageFromPosition(int firstParagraphIndex,int firstCharIndex,
                                               Paint mPaint,float mWidth,int mHeight){
        // Records only where the page starts: the paragraph index and the char offset within it.
        PageBean mPageBean = new PageBean();

        mPageBean.firstParagraphIndex = firstParagraphIndex;

        mPageBean.firstCharindex = firstCharIndex;

        return mPageBean;
    }

}
