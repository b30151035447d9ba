/*
 * Builds SpannableString copies of a text in which only the first occurrence of a given substring
 * gets a foreground colour, a relative size, or both. Some methods add a second size span on a
 * suffix or after the decimal point. The methods are static, share no state and create their spans
 * afresh on each call. Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so characters inserted later at a
 * span's edges stay unstyled. Overlapping size spans multiply rather than replace each other.
 */
package net.miriria.purchase.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class SpannableUtils {
    /**
     * 深灰色放大字号
     *
     * @param part 要设置样式的子串
     */
    public static SpannableString styleTitle(String text, String part) {
        // Both spans run from text.indexOf(part) to that index plus part.length(), so part must
        // occur in text. When it does not, the start is -1 and setSpan throws
        // IndexOutOfBoundsException. For text "12/12" with part "12", only indices 0 to 2 are
        // styled.
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(
                Color.parseColor("#333333"));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        spannable.setSpan(textColorSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(relativeSizeSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 蓝色放大字号+缩小的后缀
     *
     * @param text
     * @param part 要设置样式的子串
     */
    public static SpannableString styleBlueTitleWithSuffix(String text, String part, String suffix) {
        // Both part and suffix must occur in text, for the same reason as in styleTitle. A suffix
        // lying inside the enlarged part shows at 1.5 × 0.5 = 0.75x.
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(
                Color.parseColor("#0d74ea"));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        // Colour and 1.5x size cover the first match of part; the suffix's first match separately
        // gets 0.5x. If the two ranges overlap, the sizes multiply.
        spannable.setSpan(textColorSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(relativeSizeSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.5f), text.indexOf(suffix), text.indexOf(suffix)
                + suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 红色缩小字号+放大的后缀
     *
     * @param text
     * @param part 要设置样式的子串
     */
    public static SpannableString styleRedPriceWithUnit(String text, String part, String suffix) {
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(
                Color.parseColor("#ec3d3c"));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);
        // Colour and 0.7x size cover the first match of part, and the suffix's first match then
        // gets 2.0x. A suffix inside that range ends up at 0.7 × 2.0 = 1.4x.
        spannable.setSpan(textColorSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(relativeSizeSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(2.0f), text.indexOf(suffix), text.indexOf(suffix)
                + suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 黑色缩小字号+放大的后缀
     *
     * @param text
     * @param part 要设置样式的子串
     */
    public static SpannableString styleBlackPriceWithUnit(String text, String part, String suffix) {
        // Uses the same three spans and the same 0.7x and 2.0x arithmetic as
        // styleRedPriceWithUnit; only the colour differs. Part and suffix must both occur in text.
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(
                Color.parseColor("#000000"));
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);
        spannable.setSpan(textColorSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(relativeSizeSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(2.0f), text.indexOf(suffix), text.indexOf(suffix)
                + suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 返回深灰色文字
     */
    public static SpannableString colorDarkText(String text, String part) {
        // Sets colour only, with no size change; part must occur in text, as in styleTitle.
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(
                Color.parseColor("#333333"));
        spannable.setSpan(textColorSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 天蓝字色
     */
    public static SpannableString colorBlueText(String text, String part) {
        // Differs from colorDarkText and colorLinkText only in the colour value.
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(
                Color.parseColor("#5a93e1"));
        spannable.setSpan(textColorSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 红色文字，小数点及其后两位缩小
     */
    public static SpannableString stylePriceDecimal(String text, String part) {
        // The colour follows part, but the 0.7x span is placed by the first "." anywhere in text
        // and covers it plus the next two characters. For "¥12.50", "." is at index 3, so indices
        // 3 to 6, ".50", shrink. Text without a ".", or with fewer than two characters after it,
        // makes setSpan throw.
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(
                Color.parseColor("#cd4053"));
        spannable.setSpan(textColorSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);
        spannable.setSpan(relativeSizeSpan, text.indexOf(".")
                , text.indexOf(".") + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * 放大字号
     */
    public static SpannableString enlargeText(String text, String part) {
        // Sets size only, 1.5x over the first match of part, with no colour.
        SpannableString spannable = new SpannableString(text);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        spannable.setSpan(relativeSizeSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 红色缩小字号，整数部分放大
     */
    public static SpannableString styleRedPriceInteger(String text, String part, String amount) {
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(
                Color.parseColor("#eb3d3e"));
        // The 0.8x span covers part, and the 1.5x integer span below nests inside it when part
        // contains amount. If text has no ".", indexOf returns -1 and the substring below throws.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        spannable.setSpan(textColorSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(relativeSizeSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //amount起到.号之前为整数部分
        String integerPart = text.substring(text.indexOf(amount), text.indexOf("."));
        // Enlarges from the first match of amount up to the first ".", e.g. "¥12.50" with amount "12.5"
        // enlarges "12" by 1.5x. Inside the 0.8x range this gives 1.2x. If amount comes after the
        // point, substring throws.
        spannable.setSpan(new RelativeSizeSpan(1.5f), text.indexOf(amount)
                , text.indexOf(amount) + integerPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * 缩小字号
     */
    public static SpannableString shrinkText(String text, String part) {
        // Sets size only, 0.7x over the first match of part, the same factor the price styles use.
        SpannableString spannable = new SpannableString(text);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.7f);
        spannable.setSpan(relativeSizeSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 深灰色放大字号，同styleTitle（如会员中心 "12\n商品收藏" 中的 "12"）
     */
    public static SpannableString highlight(String text, String part) {
        // Produces exactly what styleTitle does for the same arguments: the 1.5x size and the same
        // colour on the first match of part.
        return styleTitle(text, part);
    }

    /**
     * 将文字设为链接的蓝色
     *
     * @param text
     */
    public static SpannableString colorLinkText(String text, String part) {
        // Sets colour only on the first match of part; part must occur in text.
        SpannableString spannable = new SpannableString(text);
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(
                Color.parseColor("#5392f1"));
        spannable.setSpan(textColorSpan, text.indexOf(part), text.indexOf(part)
                + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

}
