/*
 * Builds the matrix that maps a view's local coordinates into those of an ancestor
 * CoordinatorLayout. It recurses up the parent chain and pre-multiplies each level's offsets and
 * transform.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorMatrixUtils {
  public static final ThreadLocal matrixCache = new ThreadLocal<>();
  public static final ThreadLocal inverseMatrixCache = new ThreadLocal<>();

  /**
   * The result is composed onto whatever destMatrix already holds, so a caller wanting only this
   * mapping passes an identity matrix.
   */
  public static void computeDescendantMatrix(
      CoordinatorLayout parent, View descendant, Matrix destMatrix) {
    ViewParent viewParent = descendant.getParent();
    if (viewParent instanceof View && viewParent != parent) {
      computeDescendantMatrix(parent, (View) viewParent, destMatrix);
      // An ancestor's scroll shifts its children, so its scroll offset is subtracted before the
      // child's own position within it is added.
      destMatrix.preTranslate(-((View) viewParent).getScrollX(), -((View) viewParent).getScrollY());
    }
    destMatrix.preTranslate(descendant.getLeft(), descendant.getTop());
    Matrix matrix = descendant.getMatrix();
    if (!matrix.isIdentity()) {
      destMatrix.preConcat(matrix);
    }
  }
}
