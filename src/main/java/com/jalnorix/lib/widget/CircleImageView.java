/*
 * ImageView that paints its image through a BitmapShader, clipped to a circle (imageType 0) or a
 * rounded rectangle (imageType 1), with an optional stroked border. Every image setter converts
 * its input to a bitmap and calls setupShader. setupShader derives the rectangles, radii and a
 * center-crop shader matrix from the current view size, and onSizeChanged reruns it. Calls made
 * while the super constructor runs are deferred through pendingSetup until the custom attributes
 * have been read. The scale type is locked to CENTER_CROP.
 */
package com.jalnorix.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalnorix.bbs.R;

public class CircleImageView extends ImageView {

    /**
     * View bounds inset by the border width on every side. The image is drawn here.
     */
    private final RectF contentRect = new RectF();
    /**
     * Full view bounds, used as the border path in rounded mode.
     */
    private final RectF viewRect = new RectF();
    
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();

    private static final ScaleType FIXED_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private int borderColor = 0;
    private int borderWidth = 0;
    
    //圆角
    private int cornerRadius = 12;
    //圆形图片的（0） 还是圆角（1）
    private int imageType = 0;

    /**
     * Last bitmap from a setter. It is null when there is no drawable or when conversion ran out
     * of memory, and setupShader stops early in that case.
     */
    private Bitmap image;

    private BitmapShader shader;
    private int imageWidth;
    private int imageHeight;

    private float imageRadius;
    private float borderRadius;

    /**
     * Neither flag has an initializer, so a value written while the super constructor runs (for
     * example from an XML src) is not reset afterwards. The same holds for image.
     */
    private boolean initialized;
    private boolean pendingSetup;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Calls super directly because the overridden setScaleType only validates and never
        // applies the type.
        super.setScaleType(FIXED_SCALE_TYPE);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        borderColor = a.getColor(R.styleable.CircleImageView_border_color, 0);
        // Corner radius defaults to 12 px and is used only when imageType is 1.
        cornerRadius = a.getDimensionPixelSize(R.styleable.CircleImageView_angle_radii, 12);
        imageType = a.getInt(R.styleable.CircleImageView_image_type, 0);
        
        a.recycle();

        initialized = true;

        // Replays a setup requested by an image setter during the super constructor, now that the
        // border width and color are known.
        if (pendingSetup) {
            setupShader();
            pendingSetup = false;
        }
    }
    
    /**
     * bitmap 转换
     */
    private Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable)drawable).getBitmap();
            } else {
                try {
                    // Drawables without an intrinsic size, and ColorDrawables, become a 1x1
                    // bitmap. The CLAMP shader then stretches that single pixel over the whole
                    // shape.
                    if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                        bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
                    } else {
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                    }

                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } catch (OutOfMemoryError e) {
                    bitmap = null;
                }
            }
        }

        return bitmap;
    }

    private void setupShader() {
    	
        // Before the constructor body finishes, the attributes have not been read, so the setup is
        // only recorded.
        if (!initialized) {
            pendingSetup = true;
            return;
        }

        if(image == null) return;
        shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        imageHeight = image.getHeight();
        imageWidth = image.getWidth();

        viewRect.set(0, 0, getWidth(), getHeight());
        // The stroke is centred on its path, so subtracting the border width keeps the whole
        // stroke inside the view. For a 100x80 view with border 4: min(38, 48) = 38, and the
        // stroke reaches out to 40, which is half the height.
        borderRadius = Math.min((viewRect.height() - borderWidth) / 2.0f,
                (viewRect.width() - borderWidth) / 2.0f);

        // In the same example, contentRect is (4, 4, 96, 76), and imageRadius = min(36, 46) = 36.
        contentRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        imageRadius = Math.min(contentRect.height() / 2.0f, contentRect.width() / 2.0f);

        updateShaderMatrix();
        invalidate();
    }

    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying. A relatively wider image is scaled to the
        // content height and centred horizontally. For a 200x100 image in a 92x72 content area:
        // 14400 > 9200, scale = 0.72, scaled width 144, dx = -26.
        if (imageWidth * contentRect.height() > contentRect.width() * imageHeight) {
            scale = contentRect.height() / (float) imageHeight;
            dx = (contentRect.width() - imageWidth * scale) * 0.5f;
        } else {
            scale = contentRect.width() / (float) imageWidth;
            dy = (contentRect.height() - imageHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // The offset is rounded to whole pixels, then shifted by the border so the image lines up
        // with contentRect. In the example: (int)(-25.5) = -25, plus 4 gives -21.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);

        shader.setLocalMatrix(shaderMatrix);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ScaleType getScaleType() {
        return FIXED_SCALE_TYPE;
    }

    @Override
    protected void onDraw(Canvas canvas) {

    	// Nothing is drawn without a drawable, or for an imageType other than 0 or 1.
    	if(getDrawable() != null){
	    	if(imageType == 0){
	    		//圆形绘制
		       canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
		       canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
	    	}else if(imageType == 1){
	    		//圆角绘制
	    	   canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, imagePaint);
	    	   canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, borderPaint);
	    	}
    	}
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radii and matrix depend on the view size. getWidth and getHeight are 0 before
        // layout, so the size change is the first point where the geometry is real.
        setupShader();
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // Color affects only the paint, so a redraw is enough. A width change moves the geometry
        // and needs setupShader instead.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        setupShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        image = bm;
        setupShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Any drawable type is accepted, since toBitmap rasterises the ones that are not bitmaps.
        image = toBitmap(drawable);
        setupShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads getDrawable only after super has loaded the resource, so the conversion sees the
        // new drawable.
        image = toBitmap(getDrawable());
        setupShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // CENTER_CROP is accepted without doing anything, because the constructor already applied
        // it. Any other type throws.
        if (scaleType != FIXED_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

}
