/*
 * Breaks text into lines that fit a pixel width, moving punctuation across each break so opening
 * marks go to the next line and closing or other marks stay on the current one, using
 * PunctuationUtil's sets. parse2lines measures one character at a time and returns strings.
 * parseLines reads paragraphs from a reader, finds each break with Paint.breakText, stops once a
 * height budget is spent and returns LineBean objects. Both methods are static and share no state.
 */
package com.zentadex.quatetix.widget.readview;

import android.graphics.Paint;

import com.zentadex.quatetix.model.bean.LineBean;
import com.zentadex.quatetix.utils.IoUtils;
import com.zentadex.quatetix.utils.PunctuationUtil;
import com.zentadex.quatetix.utils.StringUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class LineUtil {

    /**
     * 把段落按宽度拆分成多行
     *
     * @param para  段落字符串
     * @param mPaint  用于测量单个字符宽度的画笔
     * @param width    一行字显示的宽度
     * @return 返回一行段落字符串向量组，段落为空时返回null
     */
    public static Vector<String> parse2lines(String para, Paint mPaint,
                                             float width) {
        // Running width of the current line; after a break it restarts at the width of the
        // character that overflowed.
        float textWidth = 0;// 记录当前行的宽度和
        if(para==null || para.isEmpty())
            return null;

        Vector<String> lines = new Vector<String>();// 存储拆分结果
        String strLine = "";// 每行字符串

        float word_width = 0;
        for (int i = 0; i < para.length(); i++) {
            char ch = para.charAt(i);

            if (ch != '\n') {
                word_width = mPaint.measureText(("" + ch));
                textWidth += word_width;

                // Example with width 30 and every char 10 wide: for "abcd", a, b and c sum to
                // exactly 30, which still fits; d makes 40, so "abc" is emitted and d starts the
                // next line with textWidth 10.
                if (textWidth > width) {
                    // An opening mark that overflows moves to the start of the next line.
                    if(PunctuationUtil.isLeftPunctuation(ch)){//如果该字符为左括号等特殊字符，则该字符移动到下一行中显示
                        lines.add(strLine);
                        strLine = ("" + ch);
                    }
                    else if(PunctuationUtil.isRightPunctuation(ch)){//如果该字符为右括号等特殊字符，则续写到本行
                        if(i==para.length())
                        {
                            lines.add(strLine);
                            strLine = ("" + ch);
                        }
                        else {
                            // A closing mark that is also in the half-width or full punctuation
                            // sets is appended to the full line, so that line may run one mark
                            // past width.
                            if(PunctuationUtil.isHalfPunctuation(ch) ||
                                    PunctuationUtil.isPunctuation(ch) ||
                                    PunctuationUtil.isLeftPunctuation(ch)) {
                                String strright = String.valueOf(ch);
                                if (strright != null && !strright.isEmpty()) {
                                    PunctuationUtil.getWidthofString(strright, mPaint);
                                    lines.add(strLine + ch);
                                    strLine = "";
                                }
                            }
                        }
                    }
                    else{
                        // Other punctuation hangs past the width rather than begin a line.
                        if (PunctuationUtil.isHalfPunctuation(ch)
                                || PunctuationUtil.isPunctuation(ch)) {
                            lines.add(strLine + ch);// 将标点符号续于当前行末
                            strLine = "";// 另起一行
                        } else {
                            // If the line holds "ab" plus an opening bracket and the next letter
                            // overflows, "ab" is emitted and the bracket starts the next line with
                            // that letter.
                            if(i>=1 && !strLine.isEmpty()
                                    && PunctuationUtil.isLeftPunctuation(para.charAt(i-1))){//如果前一个字符为左括号，则该字符移动到下一行中显示
                                lines.add(strLine.substring(0,strLine.length()-1));
                                strLine = strLine.substring(strLine.length()-1) + ch;
                            }
                            else {
                                lines.add(strLine);// 添加当前行到结果中
                                strLine = "" + ch;// 当前字符加入下一行
                            }
                        }
                    }
                    textWidth = word_width;
                } else {
                    strLine = strLine + ch;// 将当前字符加入当前行
                }
            } else {  // 是回车
                // Blank lines are skipped, so repeated newlines give no empty entries;
                // whitespace-only content stays in strLine and runs into the following text.
                if(strLine.trim().isEmpty()) {
                    continue;
                }
                lines.add(strLine);
                strLine = "";
                textWidth = 0;
            }
        }

        // A trailing remainder with no newline is kept unless blank; input such as a lone newline
        // gives an empty vector.
        if(!strLine.trim().isEmpty()) {
            lines.add(strLine);
        }
        return lines;
    }

    /**
    * 功能描述:把输入的文字按宽度和剩余高度拆分成行
    * <p/>
    *
    * @param input 输入的文字
    * @param paint 用于测量文字的画笔
    * @param height 可用的高度
    * @param width 行宽度限定
    * @param lineSpacing 行间距
    * @return 拆分后的行
    */
    public static List<LineBean> parseLines(BufferedReader input,Paint paint,int height,float width,int lineSpacing){
        // Returns an empty list for null input; otherwise lines are gathered until the reader ends
        // or the height budget runs out.
        List<LineBean> lineBeans = new ArrayList<>();
        if(input==null) return lineBeans;
        try {

            String str = "";
            while ((str = input.readLine()) != null) {

                // Every whitespace character, even inside the text, and each <p> tag is removed;
                // each non-empty paragraph then gets a two-space indent and a closing newline
                // before StringUtils.toFullWidth.
                str = str.replaceAll("\\s", "");
                str = str.replaceAll("<p>", "");
                str = str.replaceAll("</p>", "");

                if(str.equals(""))
                    continue;

                str = "  "+str+"\n";//两个空格
                str = StringUtils.toFullWidth(str);

                while (str.length()>0){
                    // Each line costs text size plus spacing, and the test adds the spacing back
                    // because the last line needs none after it. With height 100, size 20 and
                    // spacing 5 the budget goes 75, 50, 25, 0, then -25, which gives -20 and stops
                    // at four lines (4*20+3*5=95).
                    height -= paint.getTextSize() + lineSpacing;
                    // The break only leaves this paragraph; the outer loop keeps reading, but
                    // height only falls, so later paragraphs add no lines.
                    if(height+lineSpacing <=0)
                        break;

                    int breakChars = paint.breakText(str, true, width, null);

                    // A piece that is only the paragraph's newline makes no LineBean but is still
                    // consumed below.
                    if(!str.substring(0,breakChars).equals("\n")) {

                        LineBean mLineBean = new LineBean();
                        String strline = str.substring(0,breakChars);//当前下一阶段行内容
                        if(breakChars==str.length()){
                            mLineBean.setLineString(strline);
                            lineBeans.add(mLineBean);

                        }
                        else{
                            char ch= str.charAt(breakChars);
                            // The next char is an opening mark, so the break stays before it and
                            // the mark starts the next line.
                            if(PunctuationUtil.isLeftPunctuation(ch)){
                                mLineBean.setLineString(strline);
                                lineBeans.add(mLineBean);

                            }
                            else if(PunctuationUtil.isRightPunctuation(ch))
                            {
                                // The closing mark is pulled onto this line, and a following
                                // punctuation mark that is not an opening one comes too;
                                // breakChars moves past whatever was taken.
                                int next = breakChars+1;
                                if(next==str.length()){
                                    mLineBean.setLineString(strline+ch);
                                    lineBeans.add(mLineBean);
                                    breakChars = next;
                                }
                                else {
                                    char nextCh = str.charAt(next);
                                    if((PunctuationUtil.isHalfPunctuation(nextCh) ||
                                            PunctuationUtil.isPunctuation(nextCh)) &&
                                            !PunctuationUtil.isLeftPunctuation(nextCh)) {

                                        mLineBean.setLineString(strline+ch+nextCh);
                                        lineBeans.add(mLineBean);
                                        breakChars = next+1;
                                    }
                                    else {
                                        mLineBean.setLineString(strline);
                                        lineBeans.add(mLineBean);
                                    }
                                }
                            }
                            else if (PunctuationUtil.isHalfPunctuation(ch)
                                    || PunctuationUtil.isPunctuation(ch)) {
                                // Other punctuation hangs past the width, and a newline right
                                // after it is taken as well so it does not cost a line of height
                                // on its own.
                                strline =  strline+ch;
                                breakChars++;
                                char bc = ' ';
                                if(breakChars<str.length()) {
                                    bc = str.charAt(breakChars);
                                }
                                if(bc=='\n'){
                                    strline+=bc;
                                    breakChars++;
                                }
                                mLineBean.setLineString(strline);
                                lineBeans.add(mLineBean);

                            } else {
                                // A chunk ending in an opening mark gives that mark back to the
                                // next line by stepping breakChars back one.
                                if(breakChars>=1
                                        && PunctuationUtil.isLeftPunctuation(str.charAt(breakChars-1))){//如果前一个字符为左括号，则移到下一行
                                    strline = strline.substring(0,breakChars-1);
                                    breakChars--;
                                }
                                mLineBean.setLineString(strline);
                                lineBeans.add(mLineBean);//添加当前行
                            }
                        }
                    }

                    str= str.substring(breakChars);

                }

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            // The reader is closed here even though the caller passed it in, so it cannot be
            // reused; read errors are printed and the lines gathered so far are returned.
            IoUtils.close(input);
        }

       return lineBeans;
    }
}
