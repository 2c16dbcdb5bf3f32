package com.zalnonia.cbr600rr;

/**
 * Sizes shared by Andraider. SETTINGS_MAX must match the set0–set7 columns.
 */
public class ConstantUtility {
    /**
     * 繰り返し間隔
     */
    static final int REPEAT_INTERVAL = 400;
    /**
     * サスセッティングの項目数
     */
    static final int SETTINGS_MAX = 8;
    /**
     * 「STD」「SET1」等の設定ボタンの数
     */
    static final int SET_BUTTON_MAX = 5;

    private ConstantUtility() {

    }
}
