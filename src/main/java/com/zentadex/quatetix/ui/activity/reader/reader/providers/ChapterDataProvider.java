package com.zentadex.quatetix.ui.activity.reader.reader.providers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterLinkBean;
import com.zentadex.quatetix.model.bean.UnsealBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.ui.activity.reader.reader.model.ChapterIndexData;
import com.zentadex.quatetix.ui.activity.reader.reader.paragraph.ParagraphIdeaManager;
import com.zentadex.quatetix.utils.CryptoUtils;
import com.zentadex.quatetix.utils.GzipUtils;
import com.zentadex.quatetix.utils.IoUtils;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.quatetix.reader.readerlib.model.ChapterPage;
import com.quatetix.reader.readerlib.model.ChapterTitle;
import com.quatetix.reader.readerlib.model.TextLine;
import com.quatetix.reader.readerlib.support.ReaderAwareBase;

import app.session.BookCacheManager;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import reader.api.ChapterInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ChapterDataProvider extends ReaderAwareBase {
    private ReadModel chapterApi = new ReadModel();

    private ParagraphIdeaManager pageView;

    /**
     * 转换txt的换行
     * @param content txt内容
     */
    private String formatParagraphs(String content) {
        if (content == null) {
            return null;
        }
        String[] paras = content.split("\n");

        StringBuilder retval = new StringBuilder();
        for (String para : paras) {
            retval.append("");
            retval.append(para);
            retval.append("\n");
        }

        return retval.toString();
    }

    private String getBookId() {
        return reader.getBookDataProvider().getData().getBookId();
    }

    private BufferedReader openChapterReader(Long chapterId) throws Exception {

        if (isChapterCached(chapterId)) {
            File file = BookCacheManager.getInstance().findChapterFile(getBookId(), String.valueOf(chapterId));
            FileReader fileReader = new FileReader(file);

            return new BufferedReader(fileReader);
        }

        return null;
    }

    private void cacheChapter(String chapterId, ChapterBean chapterBean) throws Exception {

        if (!StringUtils.isEmpty(chapterBean.getContent())) {
            BookRepository.getInstance().saveChapterContentToFile(getBookId(), chapterId, chapterBean);
        } else {
            chapterBean.setShort_content(formatParagraphs(chapterBean.getShort_content()));
        }
    }

    private SingleSource<ChapterBean> loadChapter(String desiredChapter, String bookId) throws Exception {

        ChapterBean chapterBean = loadLocalChapter(Long.valueOf(desiredChapter));

        if (chapterBean != null) {
            return Single.just(chapterBean);
        }


        return chapterApi.getChapterContent(bookId, Long.valueOf(desiredChapter)).doOnSuccess(chapterBean1 -> {
            cacheChapter(desiredChapter, chapterBean1);
        });
    }

    private Single<ChapterBean> fetchChapter(String bookId, String desiredChapter) {
        return Single.defer(() -> loadChapter(desiredChapter, bookId))
                .map((chapterBean -> chapterBean) )
                .doOnSuccess((chapterBean) -> {

                })
                .doOnError((e) -> {

                });
    }

    private ChapterBean loadLocalChapter(Long chapterId) {
        ChapterBean chapterBean = BookRepository.getInstance().getChapterById(chapterId);

        if (!isChapterCached(chapterId) || chapterBean == null) {
            return null;
        }

        try {

            if (!StringUtils.isEmpty(chapterBean.getUnsealBeanString())) {
                UnsealBean bean = JsonUtils.fromJson(chapterBean.getUnsealBeanString(), UnsealBean.class);
                if (bean != null) {
                    chapterBean.setUnsealBean(bean);
                }
            }

            if (!StringUtils.isEmpty(chapterBean.getDirectTrainString())) {

                ChapterLinkBean bean = JsonUtils.fromJson(chapterBean.getDirectTrainString(), ChapterLinkBean.class);
                if (bean != null) {
                    chapterBean.setDirectTrain(bean);
                }
            }

            BufferedReader reader = openChapterReader(chapterId);
            StringBuilder builder = new StringBuilder();
            StringBuilder ps = new StringBuilder();
            String psText = "";
            boolean hasContent = false;
            boolean hasPS=false;
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if(line.contains("\u0001")){
                        builder.append(line);
                        hasContent = true;
                    }else{
                        if(line.contains("")){
                            hasPS=true;  // 是否有ps
                        }
                    }
                    if(!hasContent){
                        line = "" + line + "\n";
                        builder.append(line);
                    }
                    if (hasPS){
                        ps.append(line);
                        ps.append("\n");
                    }
                }
                psText = ps.toString();
            } catch(Exception e){

            }finally {
                IoUtils.close(reader);
            }
            chapterBean.setContent(builder.toString());
            chapterBean.setPs(psText);
        }catch(Exception e){
            e.printStackTrace();
        }

        return chapterBean;
    }

    private List<TextLine> buildLines(String bookId, String desiredChapter, ChapterBean chapterBean) {
        List<TextLine> textLines = new ArrayList<>();

        String content = chapterBean.getContent();
        String ps = chapterBean.getPs();
        if (!StringUtils.isEmpty(chapterBean.getUnsealsInfoString())) {
            // 封印
            textLines.add(new ChapterIndexData(chapterBean.getUnsealsInfoString(), 4, chapterBean));
            return textLines;
        }
        if (chapterBean.getIs_vip() == 1 && !chapterBean.getIsSubscribe()) {
            textLines.add(new ChapterIndexData(chapterBean.getShort_content(), 5, chapterBean));
            return textLines;
        }

        if (chapterBean.getIsSubscribe()) {
            textLines.add(new ChapterIndexData(chapterBean.getShort_content(), 6, chapterBean));
            return textLines;
        }

        BufferedReader bufferedReader;
        if (content.contains("\u0001")) {
            String decodedContent = decodeContent(content);
            InputStream inputStream = new ByteArrayInputStream(decodedContent.getBytes());
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        } else {
            InputStream inputStream = new ByteArrayInputStream(content.getBytes());
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        }
        String title = chapterBean.getV_chapter();
        textLines.add(new TextLine(title, 1));


        String unsealString = chapterBean.getUnsealBeanString();

        if (!StringUtils.isEmpty(unsealString)) {
            textLines.add(new TextLine(unsealString, 3));
        }

        try {
            String s;
            while ((s = bufferedReader.readLine()) != null) {
                s = s.replaceAll("", "");
                s = s.replaceAll("", "");
                s = s.replaceAll("", "");

                if ("".equals(s)) {
                    continue;
                }
                s = StringUtils.toFullWidth(s);
                textLines.add(new TextLine(s, 2));
            }
            if (!StringUtils.isEmpty(ps)) {
                String newPs = ps.replaceAll("", "");
                newPs = newPs.replaceAll("", "");
                newPs = newPs.replaceAll("", "");
                if(!newPs.contains("")){
                    newPs="" + newPs;
                }
                textLines.add(new TextLine(newPs, 2));
            }


            if (!StringUtils.isEmpty(chapterBean.getDirectTrainString())) {

                textLines.add(new ChapterIndexData(chapterBean.getDirectTrainString(), 7, chapterBean));
            }
        } catch (Exception e) {
        }
        return textLines;
    }

    private String decodeContent(String content) {

        if (StringUtils.isEmpty(content)) {
            return content;
        }

        if (!content.contains("\u0001")) {
            return content;
        }

        String[] contents = content.split("\u0001");
        String seed = (contents.length > 0) ? contents[0] : "";
        String cty = (contents.length > 1) ? contents[1] : "";

        String newContent = content;

        try {
            String tmps = CryptoUtils.decrypt(cty, "", seed);
            tmps = GzipUtils.decompress(tmps);
            if (tmps != null) {
                newContent = tmps;
            }
        } catch (Exception e) {
        }

        return newContent;
    }

    public ParagraphIdeaManager getPageView() {
        return pageView;
    }

    public boolean isChapterCached(Long chapterId) {
        String bookId = getBookId();
        return BookCacheManager.getInstance().isBookCached(bookId, chapterId);
    }

    public void setPageView(ParagraphIdeaManager pageView) {
        this.pageView = pageView;
    }

    @NonNull
    @Override
    public ChapterPage createPage(@NonNull ChapterTitle chapterTitle) {
        String bookId = getBookId();
        final ChapterBean chapter = fetchChapter(bookId, chapterTitle.getText()).blockingGet();
        if (ReaderSettings.getInstance().isIdeaVisible()) {
            pageView.requestIdeas(reader, this.chapterApi, bookId, chapterTitle.getText());
        }
        final boolean freeFlag = StringUtils.isEmpty(chapter.getUnsealsInfoString()) && chapter.getIs_vip() != 1 && !chapter.getIsSubscribe();
        return new ChapterPage(new ChapterInfo() {

            @NonNull
            @Override
            public String getId() {
                return "" + chapter.getChapter();
            }

            @Override
            public boolean isValid() {
                return freeFlag;
            }

            @NonNull
            @Override
            public String getName() {
                return chapter.getV_chapter();
            }
        }, buildLines(bookId, chapterTitle.getText(), chapter));
    }

    public void deleteChapterCache(String cid){
        if (!TextUtils.isEmpty(cid)) {
            if (isChapterCached(Long.parseLong(cid))) {
                BookCacheManager.getInstance().isCached(getBookId(), cid);
            }
        }
    }

}
