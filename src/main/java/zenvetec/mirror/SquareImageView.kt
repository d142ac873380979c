/*
 * ImageView whose measured height follows its width, which keeps it square.
 */
package zenvetec.mirror

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class SquareImageView : androidx.appcompat.widget.AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0x00FF00)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reusing the width spec for the height gives both dimensions the same constraint, so an
        // exact 200px width yields a 200px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
