/*
 * Each frame builds its matrix on a Camera from the interpolated angle and a Z offset, then shifts
 * it around the pivot; reverse chooses whether the full depth is reached at the end or at the
 * start.
 */
package app.ui.flip;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Rotates around the X axis while moving along the Z axis, giving a 3D flip with a sense of depth.
public final class FlipAnimation extends Animation {
    public final Camera camera;
    public final float fromDegrees;
    public final float toDegrees;
    public final float pivotY;
    public final float pivotX;
    public final float depth;
    public final boolean reverse;

    public FlipAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.depth = depth;
        this.reverse = reverse;
        this.camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // The angle is linear in interpolated time: from 0 to 180 at 0.5 gives 90 degrees.
        float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);

        Matrix matrix = t == null ? null : t.getMatrix();
        // Saving and restoring leaves the camera unchanged between frames, so each frame's
        // translate and rotate start from scratch instead of piling up.
        camera.save();

        //调整depth，这样视觉上在旋转过程中，能够有远近的感觉
        if (reverse) {
            camera.translate(0, 0, depth * interpolatedTime);
        } else {
            // With depth 300 at time 0.25 this gives 225, while the reverse branch gives 75;
            // forward starts at the full depth and ends at 0, reverse does the opposite.
            camera.translate(0, 0, depth * (1 - interpolatedTime));
        }
        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        //以(pivotX, pivotY)为中心旋转
        if (matrix != null) {
            // Moving the pivot to the origin before the camera transform and back after it makes
            // the turn happen about (pivotX, pivotY) rather than the view's top-left corner.
            matrix.preTranslate(-pivotX, -pivotY);
        }
        if (matrix != null) {
            matrix.postTranslate(pivotX, pivotY);
        }
    }
}
