package app.name.scoring.ui;

import com.github.stuxuhai.jpinyin.ChineseHelper;

public final class NameValidator {
    private NameValidator() {
    }

    /** True when every character of the text is a Chinese one. */
    public static boolean isChineseOnly(String text) {
        // An empty text has no character to fail on, so it counts as Chinese only.
        for (char c : text.toCharArray()) {
            if (!ChineseHelper.isChinese(c)) {
                return false;
            }
        }
        return true;
    }
}
