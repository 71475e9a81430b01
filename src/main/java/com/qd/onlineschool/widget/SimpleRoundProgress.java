/*
 * Draws a circular progress indicator: onDraw paints a full base circle in one colour, then a
 * yellow-to-orange gradient arc whose sweep follows progress/max. XML attributes fix colour,
 * widths, max, style and start angle in the constructor; setProgress and setMax change state
 * later, and only setProgress triggers a redraw.
 */
package com.qd.onlineschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.qd.onlineschool.R;

public class SimpleRoundProgress extends View {
    //画笔对象
    private Paint paint;
    //圆形颜色
    private int color;
    //圆环宽度
    private float strokeWidth;
    //当前进度
    private int progress;
    //进度条宽度
    private float progressStrokeWidth;
    //总进度
    private int max;
    //圆心Style
    private int style;
    //开始角度
    private int startAngle;

    public SimpleRoundProgress(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SimpleRoundProgress(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        paint = new Paint();
        // Each attribute is read by styleable index with a fallback default for when the XML
        // leaves it out; the array is recycled once all reads are done.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.SimpleRoundProgress);
        color = ta.getColor(3, 0xffff0000);
        strokeWidth = ta.getDimension(4, 5.0f);
        ta.getColor(1, 0xff00ff00);
        progressStrokeWidth = ta.getDimension(2,
                strokeWidth);
        max = ta.getInteger(0, 100);
        //默认为空心圆
        style = ta.getInt(6, 0);
        startAngle = ta.getInt(5, 270);
        ta.recycle();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getWidth() / 2;
        int centerHeight = getHeight() / 2;
        // Half the stroke is subtracted so the ring stays inside the width; width 200 with stroke
        // 10 gives radius 95.
        int radius = (int) (getWidth() / 2 - strokeWidth / 2);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        // The same Paint still carries the gradient from the previous draw, so the shader must be
        // cleared before the base circle.
        paint.setShader(null);
        paint.setAntiAlias(true);
        // A style other than 0 or 1 keeps whatever style the paint already has, and no arc is
        // drawn below.
        switch (style) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                break;
            case 1:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
        }
        canvas.drawCircle(center, center, radius, paint);
        LinearGradient gradient = new LinearGradient(center - radius, centerHeight - radius,
                center + radius, centerHeight + radius,
                Color.parseColor("#FFFFE628"),
                Color.parseColor("#FFFFB624"),
                Shader.TileMode.REPEAT);
        paint.setShader(gradient);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF oval = new RectF(center - radius, center - radius, center + radius,
                center + radius);
        //根据比例计算扫过的角度值
        int current = max != 0 ? (progress * 360 / max) : 1;
        switch (style) {
            case 0:
                //扫过一个角度
                canvas.drawArc(oval, startAngle, current, false, paint);
                break;
            case 1:
                // useCenter true closes the arc through the centre into a filled wedge.
                canvas.drawArc(oval, startAngle, current, true, paint);
                break;
        }
    }

    /**
     * Zero is accepted, and the current progress is not re-clamped, so a smaller max can push the
     * sweep past 360 degrees.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * Negative values throw and values above max are clamped; postInvalidate allows calls from a
     * non-UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        //进行View重绘
        postInvalidate();
    }

}
