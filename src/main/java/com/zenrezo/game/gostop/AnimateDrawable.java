package com.zenrezo.game.gostop;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

/**
 * Draws a card drawable moved by an animation's transformation at the current animation time, so
 * a thrown or flipped card slides from its start point to its end point.
 */
public class AnimateDrawable extends Drawable {

	private final Drawable mDrawable;
	private final Animation mAnimation;
	private final Transformation mTransformation = new Transformation();

	public AnimateDrawable(Drawable drawable, Animation animation) {
		mDrawable = drawable;
		mAnimation = animation;
	}

	public Animation getAnimation() {
		return mAnimation;
	}

	@Override
	public void draw(Canvas canvas) {
		int saved = canvas.save();
		mAnimation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), mTransformation);
		canvas.concat(mTransformation.getMatrix());
		mDrawable.draw(canvas);
		canvas.restoreToCount(saved);
	}

	@Override
	public void setAlpha(int alpha) {
		mDrawable.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		mDrawable.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return mDrawable.getOpacity();
	}
}
