/*
 * Immutable value holding a screen's width, height, size category, density, scaling factors,
 * smallest width in dp and aspect ratio. Equality, hashing and the text form cover all seven
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenMetrics2 {
	public final Dimension width;
	public final Dimension height;
	public final SizeCategory sizeCategory;
	public final Density density;
	public final ScreenScalingFactors scalingFactors;
	public final int smallestWidthInDp;
	public final float aspectRatio;

	/**
	 * The trailing marker parameter is not stored, and the seven values are kept as given without
	 * checks.
	 */
	public ScreenMetrics2(
			Dimension width,
			Dimension height,
			SizeCategory sizeCategory,
			Density density,
			ScreenScalingFactors scalingFactors,
			int smallestWidthInDp,
			float aspectRatio,
			DefaultConstructorMarker config
	) {
		this.width = width;
		this.height = height;
		this.sizeCategory = sizeCategory;
		this.density = density;
		this.scalingFactors = scalingFactors;
		this.smallestWidthInDp = smallestWidthInDp;
		this.aspectRatio = aspectRatio;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ScreenMetrics2) {
				ScreenMetrics2 obj = (ScreenMetrics2) other;
				// sizeCategory and density are compared by reference. aspectRatio uses
				// Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
				if (this.width.equals(obj.width)
						&& this.height.equals(obj.height)
						&& this.sizeCategory == obj.sizeCategory
						&& this.density == obj.density
						&& this.scalingFactors.equals(obj.scalingFactors)
						&& this.smallestWidthInDp == obj.smallestWidthInDp
						&& Float.compare(this.aspectRatio, obj.aspectRatio) == 0
				) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}


	@Override
	public final int hashCode() {
		// Folds the fields in declaration order with multiplier 31. Float.hashCode matches
		// Float.compare, so equal objects always hash alike.
		int hash = this.width.hashCode();
		hash = (hash * 31 + this.height.hashCode()) * 31
				+ this.sizeCategory.hashCode();
		hash = (hash * 31 + this.density.hashCode()) * 31
				+ this.scalingFactors.hashCode();
		// After the int field, one more multiply by 31 leaves room for the aspect-ratio hash added
		// last.
		hash = (hash * 31 + this.smallestWidthInDp) * 31;
		return Float.hashCode(this.aspectRatio) + hash;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ScreenMetrics(width=");
		builder.append(this.width);
		builder.append(", height=");
		builder.append(this.height);
		builder.append(", sizeCategory=");
		builder.append(this.sizeCategory);
		builder.append(", density=");
		builder.append(this.density);
		builder.append(", scalingFactors=");
		builder.append(this.scalingFactors);
		builder.append(", smallestWidthInDp=");
		builder.append(this.smallestWidthInDp);
		builder.append(", aspectRatio=");
		// The ratio is printed wrapped, as in aspectRatio=ScreenAspectRatio(value=1.5)). The first
		// ')' closes the wrapper and the second closes ScreenMetrics(.
		builder = builder.append("ScreenAspectRatio(value=");
		builder.append(this.aspectRatio);
		builder.append(')');
		builder.append(')');
		return builder.toString();
	}
}
