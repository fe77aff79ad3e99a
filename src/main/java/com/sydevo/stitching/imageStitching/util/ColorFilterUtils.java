package com.sydevo.stitching.imageStitching.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 颜色矩阵滤镜和图片翻转旋转。
 * Each matrix is a 4x5 ColorMatrix (rows R, G, B, A; the fifth column is an offset in 0-255).
 * MATRIX_1 to MATRIX_18 follow the order of FilterHelper.createFilterModels().
 */
public class ColorFilterUtils {

    /**
     * 原图
     */
    public static final float[] MATRIX_1 = {
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * 黑白
     */
    public static final float[] MATRIX_2 = {
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0.299f, 0.587f, 0.114f, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * 回忆：怀旧棕褐色
     */
    public static final float[] MATRIX_3 = {
            0.393f, 0.769f, 0.189f, 0, 0,
            0.349f, 0.686f, 0.168f, 0, 0,
            0.272f, 0.534f, 0.131f, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * 摩登：高对比，偏冷
     */
    public static final float[] MATRIX_4 = {
            1.3f, 0, 0, 0, -45,
            0, 1.3f, 0, 0, -38,
            0, 0, 1.3f, 0, -20,
            0, 0, 0, 1, 0};

    /**
     * 淡雅：低饱和，提亮暗部
     */
    public static final float[] MATRIX_5 = {
            0.582f, 0.243f, 0.025f, 0, 30,
            0.072f, 0.753f, 0.025f, 0, 30,
            0.072f, 0.243f, 0.535f, 0, 30,
            0, 0, 0, 1, 0};

    /**
     * 胶片：偏蓝
     */
    public static final float[] MATRIX_6 = {
            0.9f, 0.05f, 0, 0, 0,
            0, 1.0f, 0.05f, 0, 5,
            0, 0.1f, 1.1f, 0, 25,
            0, 0, 0, 1, 0};

    /**
     * 优格：暖色，加对比
     */
    public static final float[] MATRIX_7 = {
            1.2f, 0, 0, 0, -5,
            0, 1.1f, 0, 0, -15,
            0, 0, 0.9f, 0, -20,
            0, 0, 0, 1, 0};

    /**
     * 流年：提亮，微黄
     */
    public static final float[] MATRIX_8 = {
            1.1f, 0, 0, 0, 25,
            0, 1.1f, 0, 0, 20,
            0, 0, 1.0f, 0, 5,
            0, 0, 0, 1, 0};

    /**
     * 日系：明亮，低对比，微青
     */
    public static final float[] MATRIX_9 = {
            0.85f, 0, 0, 0, 40,
            0, 0.9f, 0, 0, 45,
            0, 0, 0.9f, 0, 50,
            0, 0, 0, 1, 0};

    /**
     * 森系：偏绿
     */
    public static final float[] MATRIX_10 = {
            0.9f, 0, 0, 0, 0,
            0.1f, 1.1f, 0, 0, 10,
            0, 0, 0.85f, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * 创新：粉红色调
     */
    public static final float[] MATRIX_11 = {
            1.1f, 0, 0, 0, 30,
            0, 0.9f, 0, 0, 0,
            0, 0, 0.95f, 0, 20,
            0, 0, 0, 1, 0};

    /**
     * 怡尚：暖黄，褪色
     */
    public static final float[] MATRIX_12 = {
            1.0f, 0.1f, 0, 0, 20,
            0, 1.0f, 0, 0, 10,
            0, 0, 0.75f, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * 个性：高对比，高饱和
     */
    public static final float[] MATRIX_13 = {
            1.854f, -0.322f, -0.032f, 0, -64,
            -0.096f, 1.628f, -0.032f, 0, -64,
            -0.096f, -0.322f, 1.918f, 0, -64,
            0, 0, 0, 1, 0};

    /**
     * 不羁：粉橙色调
     */
    public static final float[] MATRIX_14 = {
            1.05f, 0, 0, 0, 30,
            0, 0.95f, 0, 0, 10,
            0, 0, 0.8f, 0, 35,
            0, 0, 0, 1, 0};

    /**
     * 清新：明亮，微冷
     */
    public static final float[] MATRIX_15 = {
            0.9f, 0, 0, 0, 20,
            0, 1.0f, 0, 0, 25,
            0, 0, 1.05f, 0, 30,
            0, 0, 0, 1, 0};

    /**
     * 绚丽：饱和度加强
     */
    public static final float[] MATRIX_16 = {
            1.63f, -0.572f, -0.058f, 0, 0,
            -0.17f, 1.228f, -0.058f, 0, 0,
            -0.17f, -0.572f, 1.742f, 0, 0,
            0, 0, 0, 1, 0};

    /**
     * 优雅：柔和暖色
     */
    public static final float[] MATRIX_17 = {
            0.95f, 0.05f, 0, 0, 25,
            0, 0.9f, 0.05f, 0, 15,
            0, 0.05f, 0.8f, 0, 10,
            0, 0, 0, 1, 0};

    /**
     * 新潮：交叉冲印，亮部偏黄，暗部偏蓝
     */
    public static final float[] MATRIX_18 = {
            1.3f, 0, 0, 0, -20,
            0, 1.2f, 0, 0, -10,
            0, 0, 0.8f, 0, 40,
            0, 0, 0, 1, 0};

    /**
     * 反色
     */
    public static final float[] MATRIX_19 = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0};

    /**
     * 返回经过颜色矩阵绘制的新图片
     */
    public static Bitmap applyColorMatrix(Bitmap bitmap, float[] matrix) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    /**
     * 返回按要求翻转、再旋转rotation度（90的倍数，可为负或超过360）的新图片
     */
    public static Bitmap transformBitmap(Context context, Bitmap bitmap, boolean flipHorizontal, boolean flipVertical, int rotation) {
        int degrees = ((rotation % 360) + 360) % 360;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        boolean swap = degrees == 90 || degrees == 270;
        int newWidth = swap ? height : width;
        int newHeight = swap ? width : height;

        // Turns about the picture's centre, then moves that centre to the new picture's centre.
        Matrix matrix = new Matrix();
        matrix.postTranslate(-width / 2f, -height / 2f);
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
        matrix.postRotate(degrees);
        matrix.postTranslate(newWidth / 2f, newHeight / 2f);

        Bitmap result = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * 只翻转，不旋转
     */
    public static Bitmap prepareBitmap(Context context, Bitmap bitmap, boolean flipHorizontal, boolean flipVertical) {
        return transformBitmap(context, bitmap, flipHorizontal, flipVertical, 0);
    }
}
