package com.sydevo.stitching.imageStitching.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yyx.beautifylib.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Editor canvas: shows the picture fitted to the view, with a crop frame, paint strokes and
 * stickers over it. Frame, strokes and stickers are all kept in the picture's own coordinates.
 */
public class BeautifyImageView extends View {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_CROP_MOVE = 1;
    private static final int DRAG_CROP_RESIZE = 2;
    private static final int DRAG_PAINT = 3;
    private static final int DRAG_STICKER = 4;

    private Bitmap bitmap;
    // Picture to view coordinates, and back.
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private boolean crop;
    private CropImageView.CropMode cropMode = CropImageView.CropMode.RATIO_FREE;
    private RectF cropRect;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    private boolean paint;
    private boolean eraser;
    private int paintColor = Color.RED;
    private float paintSize = 10;
    // Strokes are redrawn onto this layer, so eraser strokes clear earlier strokes only.
    private Bitmap strokeLayer;
    private final List<Stroke> strokes = new ArrayList<>();

    private final List<Sticker> stickers = new ArrayList<>();
    private boolean stickerLocked;

    private int dragMode = DRAG_NONE;
    private float lastX, lastY;
    private float anchorX, anchorY;
    private Sticker dragSticker;

    public BeautifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x88000000);
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        strokes.clear();
        strokeLayer = null;
        cropRect = null;
        if (crop) {
            resetCropRect();
        }
        updateMatrix();
        invalidate();
    }

    public void setImage(String path) {
        setImage(BitmapFactory.decodeFile(path));
    }

    public void isCrop(boolean crop) {
        this.crop = crop;
        if (crop && cropRect == null) {
            resetCropRect();
        }
        invalidate();
    }

    public void setCropMode(CropImageView.CropMode mode) {
        cropMode = mode;
        resetCropRect();
        invalidate();
    }

    /**
     * Replaces the picture by the part inside the crop frame; does nothing while crop is off.
     */
    public void crop() {
        if (!crop || cropRect == null) {
            return;
        }
        int left = Math.round(cropRect.left);
        int top = Math.round(cropRect.top);
        int width = Math.max(1, Math.min(Math.round(cropRect.width()), bitmap.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(cropRect.height()), bitmap.getHeight() - top));
        setImage(Bitmap.createBitmap(bitmap, left, top, width, height));
    }

    public void isPaint(boolean paint) {
        this.paint = paint;
    }

    public void updatePaintView(int color, float size) {
        paintColor = color;
        paintSize = size;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    /**
     * Merges the strokes into the picture.
     */
    public void surePaint() {
        if (strokeLayer != null) {
            Bitmap merged = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(merged).drawBitmap(strokeLayer, 0, 0, null);
            bitmap = merged;
        }
        strokes.clear();
        strokeLayer = null;
        invalidate();
    }

    /**
     * Places the picture of resId in the middle, a third of the picture's shorter side wide.
     */
    public void addSticker(int resId) {
        Bitmap sticker = BitmapFactory.decodeResource(getResources(), resId);
        float size = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 3f;
        float width = size;
        float height = size * sticker.getHeight() / sticker.getWidth();
        float left = (bitmap.getWidth() - width) / 2;
        float top = (bitmap.getHeight() - height) / 2;
        stickers.add(new Sticker(sticker, new RectF(left, top, left + width, top + height)));
        invalidate();
    }

    public void stickerLocked(boolean locked) {
        stickerLocked = locked;
    }

    /**
     * Writes picture, strokes and stickers at the picture's size into a new PNG in the app's
     * pictures folder, and returns its path.
     */
    public String save() {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(result));
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        try {
            dir.mkdirs();
            File file = File.createTempFile("IMG_", ".png", dir);
            try (OutputStream out = new FileOutputStream(file)) {
                result.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        if (strokeLayer != null) {
            canvas.drawBitmap(strokeLayer, 0, 0, null);
        }
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, null, sticker.rect, bitmapPaint);
        }
    }

    private float ratio() {
        switch (cropMode) {
            case RATIO_1_1:
                return 1f;
            case RATIO_4_3:
                return 4f / 3;
            case RATIO_3_4:
                return 3f / 4;
            case RATIO_16_9:
                return 16f / 9;
            case RATIO_9_16:
                return 9f / 16;
            default:
                return 0;
        }
    }

    /**
     * The largest centred frame of the mode's ratio; the whole picture when free.
     */
    private void resetCropRect() {
        if (bitmap == null) {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float ratio = ratio();
        if (ratio > 0) {
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        float left = (bitmap.getWidth() - width) / 2;
        float top = (bitmap.getHeight() - height) / 2;
        cropRect = new RectF(left, top, left + width, top + height);
    }

    /**
     * Fits the picture into the view; a view not laid out yet shows it at scale 1.
     */
    private void updateMatrix() {
        matrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        }
        matrix.invert(inverse);
    }

    private float scale() {
        return matrix.mapRadius(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        if (crop && cropRect != null) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            canvas.drawRect(0, 0, w, cropRect.top, shadePaint);
            canvas.drawRect(0, cropRect.bottom, w, h, shadePaint);
            canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
            canvas.drawRect(cropRect.right, cropRect.top, w, cropRect.bottom, shadePaint);
            framePaint.setStrokeWidth(2 / scale());
            canvas.drawRect(cropRect, framePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = startDrag(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                moveDrag(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                dragSticker = null;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return dragMode != DRAG_NONE || event.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    private int startDrag(float x, float y) {
        if (crop && cropRect != null) {
            float slop = 24 * getResources().getDisplayMetrics().density / scale();
            float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                    {cropRect.left, cropRect.bottom}, {cropRect.right, cropRect.bottom}};
            for (int i = 0; i < 4; i++) {
                if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) {
                    // The opposite corner stays where it is.
                    anchorX = corners[3 - i][0];
                    anchorY = corners[3 - i][1];
                    return DRAG_CROP_RESIZE;
                }
            }
            return cropRect.contains(x, y) ? DRAG_CROP_MOVE : DRAG_NONE;
        }
        if (paint) {
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setColor(paintColor);
            strokePaint.setStrokeWidth(paintSize / scale());
            if (eraser) {
                strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
            Path path = new Path();
            path.moveTo(x, y);
            path.lineTo(x, y);
            strokes.add(new Stroke(path, strokePaint));
            renderStrokes();
            return DRAG_PAINT;
        }
        if (!stickerLocked) {
            for (int i = stickers.size() - 1; i >= 0; i--) {
                if (stickers.get(i).rect.contains(x, y)) {
                    dragSticker = stickers.get(i);
                    return DRAG_STICKER;
                }
            }
        }
        return DRAG_NONE;
    }

    private void moveDrag(float x, float y) {
        switch (dragMode) {
            case DRAG_CROP_MOVE:
                cropRect.offset(x - lastX, y - lastY);
                cropRect.offset(Math.max(0, -cropRect.left), Math.max(0, -cropRect.top));
                cropRect.offset(Math.min(0, bitmap.getWidth() - cropRect.right), Math.min(0, bitmap.getHeight() - cropRect.bottom));
                break;
            case DRAG_CROP_RESIZE:
                resizeCrop(x, y);
                break;
            case DRAG_PAINT:
                strokes.get(strokes.size() - 1).path.lineTo(x, y);
                renderStrokes();
                break;
            case DRAG_STICKER:
                dragSticker.rect.offset(x - lastX, y - lastY);
                break;
        }
    }

    /**
     * Moves the dragged corner to (x, y), keeping the anchor corner, the ratio (unless free) and
     * the frame inside the picture.
     */
    private void resizeCrop(float x, float y) {
        float signX = Math.signum(cropRect.centerX() - anchorX);
        float signY = Math.signum(cropRect.centerY() - anchorY);
        float maxWidth = signX > 0 ? bitmap.getWidth() - anchorX : anchorX;
        float maxHeight = signY > 0 ? bitmap.getHeight() - anchorY : anchorY;
        float width = Math.min(Math.max(1, (x - anchorX) * signX), maxWidth);
        float height = Math.min(Math.max(1, (y - anchorY) * signY), maxHeight);
        float ratio = ratio();
        if (ratio > 0) {
            width = Math.min(Math.max(width, height * ratio), Math.min(maxWidth, maxHeight * ratio));
            height = width / ratio;
        }
        float cornerX = anchorX + width * signX;
        float cornerY = anchorY + height * signY;
        cropRect.set(Math.min(anchorX, cornerX), Math.min(anchorY, cornerY), Math.max(anchorX, cornerX), Math.max(anchorY, cornerY));
    }

    private void renderStrokes() {
        if (strokeLayer == null) {
            strokeLayer = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        strokeLayer.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(strokeLayer);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    private static class Sticker {
        final Bitmap bitmap;
        final RectF rect;

        Sticker(Bitmap bitmap, RectF rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }
}
