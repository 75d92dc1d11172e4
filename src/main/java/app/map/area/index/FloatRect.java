package app.map.area.index;

import java.io.PrintWriter;

/**
 * Holds a 4D floating point coordinate for a rectangle
 */
public class FloatRect {
	public float left;
	public float top;
	public float right;
	public float bottom;

	/**
	 * Create a new rectangle with the specified coordinates. Note: no range checking is performed, so the caller must ensure that left <= right and top <=
	 * bottom.
	 *
	 * @param left
	 *            The X coordinate of the left side of the rectangle
	 * @param top
	 *            The Y coordinate of the top of the rectangle
	 * @param right
	 *            The X coordinate of the right side of the rectangle
	 * @param bottom
	 *            The Y coordinate of the bottom of the rectangle
	 */
	public FloatRect(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * Create a new rectangle, initialized with the values in the specified rectangle (which is left unmodified)
	 *
	 * @param r
	 *            The rectangle whose coordinates are copied into the new rectangle.
	 */
	public FloatRect(FloatRect r) {
		if (r == null) {
			// A null source yields (0,0,0,0), which isEmpty reports as empty.
			this.bottom = (this.right = (this.top = (this.left = 0.0F)));
		} else {
			this.left = r.left;
			this.top = r.top;
			this.right = r.right;
			this.bottom = r.bottom;
		}
	}

	/**
	 * All edges start at 0.0F.
	 */
	public FloatRect() {
	}

	/**
	 * Returns true if the rectangle is empty (left >= right or top >= bottom)
	 * @return true if the rectangle is empty (left >= right or top >= bottom)
	 */
	public final boolean isEmpty() {
		// Zero width or height counts as empty. NaN edges fail every comparison, so a NaN
		// rectangle is not reported empty.
		return (this.left >= this.right) || (this.top >= this.bottom);
	}

	/**
	 * @return the horizontal span of the rectangle
	 */
	public final float width() {
		return this.right - this.left;
	}

	/**
	 * @return The horizontal center of the rectangle. This assumes the left and right edges are valid coordinates.
	 */
	public final float centerX() {
		return (this.left + this.right) * 0.5F;
	}

	/**
	 * @return The vertical span of the rectangle
	 */
	public final float height() {
		return this.bottom - this.top;
	}

	/**
	 * @return The vertical center of the rectangle. This assumes the top and bottom edges are valid coordinates.
	 */
	public final float centerY() {
		return (this.top + this.bottom) * 0.5F;
	}

	/**
	 * Returns true if (x,y) is inside the rectangle.
	 *
	 * @param x
	 *            The X coordinate of the point being tested for containment
	 * @param y
	 *            The Y coordinate of the point being tested for containment
	 * @return true if (x,y) are contained by the rectangle, where containment means left <= x < right and top <= y < bottom
	 */
	public boolean contains(float x, float y) {
		// The test is half-open: a point on the right or bottom edge is outside. An empty
		// rectangle contains no point.
		return (this.left < this.right) && (this.top < this.bottom) && (x >= this.left) && (x < this.right) && (y >= this.top) && (y < this.bottom);
	}

	/**
	 * Returns true if the rectangle specified by the parameters of this method is completely inside this rectangle
	 */
	public boolean containsBox(float left, float top, float right, float bottom) {
		// Shared edges are allowed, so a rectangle contains itself. The argument box is not
		// checked for validity.
		return (this.left < this.right) && (this.top < this.bottom) && (this.left <= left) && (this.top <= top) && (this.right >= right) && (this.bottom >= bottom);
	}

	public boolean containsRect(FloatRect r) {
		return (this.left < this.right) && (this.top < this.bottom) && (this.left <= r.left) && (this.top <= r.top) && (this.right >= r.right) && (this.bottom >= r.bottom);
	}

	/**
	 * If the specified rectangle intersects the area of this rectangle, this rectangle is updated to the intersection of the two rectangles and true is returned.
	 * If the two rectangles do not intersect, no changes are made to this rectangle and false is returned.
	 *
	 * @param r
	 *            The other rectangle being intersected with this rectangle
	 * @return true if the two rectangles intersect
	 */
	public boolean intersectWith(FloatRect r) {
		return this.intersectWith(r.left, r.top, r.right, r.bottom);
	}

	public boolean intersectWith(float left, float top, float right, float bottom) {
		// Rectangles that only touch do not intersect. (0,0,1,1) with (1,0,2,1) returns false and
		// leaves this unchanged.
		if ((this.left >= right) || (left >= this.right) || (this.top >= bottom) || (top >= this.bottom)) {
			return false;
		}
		// Each edge only moves inward. (0,0,4,4) intersected with (2,1,6,3) becomes (2,1,4,3).
		if (this.left < left) {
			this.left = left;
		}
		if (this.top < top) {
			this.top = top;
		}
		if (this.right > right) {
			this.right = right;
		}
		if (this.bottom > bottom) {
			this.bottom = bottom;
		}
		return true;
	}

	/**
	 * If the two specified rectangles intersect, then this method sets those values into this rectangle and return true. If the two rectangles do not intersect,
	 * then no modification is made to this rectangle and this method returns false.
	 *
	 * @param a
	 *            One of the rectangles that is being intersected.
	 * @param b
	 *            One of the rectangles that is being intersected.
	 * @return true if the two rectangles have a non-empty interesection
	 */
	public boolean intersectOf(FloatRect a, FloatRect b) {
		// This rectangle may be a or b. The test runs before any write, and each field is written
		// only after reading that same field.
		if ((a.left >= b.right) || (b.left >= a.right) || (a.top >= b.bottom) || (b.top >= a.bottom)) {
			return false;
		}
		this.left = Math.max(a.left, b.left);
		this.top = Math.max(a.top, b.top);
		this.right = Math.min(a.right, b.right);
		this.bottom = Math.min(a.bottom, b.bottom);
		return true;
	}

	/**
	 * Returns true if the two rectangles have a non-empty intersection. No checking is done to ensure that either rectangle is non-empty.
	 *
	 * @param left
	 *            The left side of one of the rectangles being tested for intersection
	 * @param top
	 *            The top of one of the rectangles being tested for intersection
	 * @param right
	 *            The right side of one of the rectangles being tested for intersection
	 * @param bottom
	 *            The bottom of one of the rectangles being tested for intersection
	 * @return true if the two specified rectangles have a non-empty interesection.
	 */
	public boolean overlaps(float left, float top, float right, float bottom) {
		// Strict comparisons, so rectangles that share only an edge do not overlap.
		return (this.left < right) && (left < this.right) && (this.top < bottom) && (top < this.bottom);
	}

	/**
	 * Returns true if the two rectangles have a non-empty intersection. No checking is done to ensure that either rectangle is non-empty.
	 *
	 * @param a
	 *            The first rectangle being tested for intersection
	 * @param b
	 *            The second rectangle being tested for intersection
	 * @return true if the two rectangles have a non-empty interesection.
	 */
	public static boolean intersects(FloatRect a, FloatRect b) {
		return (a.left < b.right) && (b.left < a.right) && (a.top < b.bottom) && (b.top < a.bottom);
	}

	/**
	 * Offset the rectangle by the specified deltas. Note: no range checking is performed, so the caller must ensure that the resulting rectangle has dimensions
	 * where left <= right and top <= bottom.
	 *
	 * @param dx
	 *            The amount to add to the left and right coordinates of the rectangle
	 * @param dy
	 *            The amount to add to the top and bottom coordinates of the rectangle
	 */
	public void offset(float dx, float dy) {
		this.left += dx;
		this.top += dy;
		this.right += dx;
		this.bottom += dy;
	}

	/**
	 * Offset the rectangle to a specific (left, top) position, keeping its width and height the same.
	 *
	 * @param newLeft
	 *            The new "left" coordinate for the rectangle
	 * @param newTop
	 *            The new "top" coordinate for the rectangle
	 */
	public void moveTo(float newLeft, float newTop) {
		// Right and bottom must be set before left and top, because they read the old left and
		// top. (1,1,3,4) moved to (5,0) becomes (5,0,7,3).
		this.right += newLeft - this.left;
		this.bottom += newTop - this.top;
		this.left = newLeft;
		this.top = newTop;
	}

	/**
	 * Inset the rectangle by the specified deltas. Note: no range checking is performed, so the caller must ensure that the resulting rectangle has dimensions
	 * where left <= right and top <= bottom.
	 *
	 * @param dx
	 *            The amount to add from the left and subtract from the right of the rectangle
	 * @param dy
	 *            The amount to add from the top and subtract from the bottom of the rectangle
	 */
	public void inset(float dx, float dy) {
		// Width shrinks by 2*dx and height by 2*dy. Negative values grow the rectangle.
		this.left += dx;
		this.top += dy;
		this.right -= dx;
		this.bottom -= dy;
	}

	/**
	 * Sets the rectangle to the specified coordinates. Note: no range checking is performed, so the caller must ensure that left <= right and top <= bottom.
	 *
	 * @param left
	 *            The X coordinate of the left side of the rectangle
	 * @param top
	 *            The Y coordinate of the top of the rectangle
	 * @param right
	 *            The X coordinate of the right side of the rectangle
	 * @param bottom
	 *            The Y coordinate of the bottom of the rectangle
	 */
	public void set(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * Copy the coordinates from src into this rectangle.
	 *
	 * @param src
	 *            The rectangle whose coordinates are copied into this rectangle.
	 */
	public void copyFrom(FloatRect src) {
		this.left = src.left;
		this.top = src.top;
		this.right = src.right;
		this.bottom = src.bottom;
	}

	/**
	 * Set the rectangle to (0,0,0,0)
	 */
	public void setEmpty() {
		this.bottom = (this.right = (this.top = (this.left = 0.0F)));
	}

	/**
	 * After this call, left <= right and top <= bottom.
	 */
	public void sort() {
		if (this.left > this.right) {
			float f = this.left;
			this.left = this.right;
			this.right = f;
		}
		if (this.top > this.bottom) {
			float f = this.top;
			this.top = this.bottom;
			this.bottom = f;
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		FloatRect other = (FloatRect) obj;
		// Float != treats 0.0F and -0.0F as equal and NaN as unequal. A NaN rectangle therefore
		// equals only itself, through the identity check above.
		if ((this.left != other.left) || (this.top != other.top) || (this.right != other.right) || (this.bottom != other.bottom)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Zero maps to 0 so that 0.0F and -0.0F, which equals treats as the same, also hash the
		// same. Their floatToIntBits values differ.
		int result = this.left != 0.0F ? Float.floatToIntBits(this.left) : 0;
		result = 31 * result + (this.top != 0.0F ? Float.floatToIntBits(this.top) : 0);
		result = 31 * result + (this.right != 0.0F ? Float.floatToIntBits(this.right) : 0);
		result = 31 * result + (this.bottom != 0.0F ? Float.floatToIntBits(this.bottom) : 0);
		return result;
	}

	public int getFlags() {
		return 0;
	}

	public String toText() {
		StringBuilder sb = new StringBuilder(32);
		return formatInto(sb);
	}

	public String formatInto(StringBuilder sb) {
		// The builder is cleared first, so one buffer can be reused. Output looks like
		// "[1.0,2.0][3.0,4.0]".
		sb.setLength(0);
		sb.append('[');
		sb.append(this.left);
		sb.append(',');
		sb.append(this.top);
		sb.append("][");
		sb.append(this.right);
		sb.append(',');
		sb.append(this.bottom);
		sb.append(']');
		return sb.toString();
	}

	public void dump(PrintWriter pw) {
		pw.print('[');
		pw.print(this.left);
		pw.print(',');
		pw.print(this.top);
		pw.print("][");
		pw.print(this.right);
		pw.print(',');
		pw.print(this.bottom);
		pw.print(']');
	}

	@Override
	public String toString() {
		return "RectF(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ")";
	}

	/**
	 * Expand in-place the rectangle to include (x,y). This is an optimized call that performs the same functionality as union(x, y, x, y) but does not check the
	 * validity of the rectangle it is being expanded to include.
	 *
	 * @param x
	 *            The X coordinate of the point to union with the rectangle
	 * @param y
	 *            The Y coordinate of the point to union with the rectangle
	 */
	public void expandToInclude(float x, float y) {
		// Only the edge on the point's side moves. A point already inside leaves the rectangle
		// unchanged.
		if (x < this.left) {
			this.left = x;
		} else if (x > this.right) {
			this.right = x;
		}
		if (y < this.top) {
			this.top = y;
		} else if (y > this.bottom) {
			this.bottom = y;
		}
	}

	/**
	 * Expand this rectangle to include the rectangle specified by left,top,right,bottom. Nothing is done if the specified rectangle is invalid; if this
	 * rectangle is invalid, it is set to the specified one.
	 */
	public void unionRect(float left, float top, float right, float bottom) {
		// A zero-size argument such as left == right passes this test, although isEmpty would call
		// it empty.
		if (left > right || top > bottom) { // Are the passed parameters a valid rectangle?
			return;
		}
		// (0,0,0,0) counts as valid here, so a union with (2,2,3,3) gives (0,0,3,3), not
		// (2,2,3,3).
		if (this.left > this.right || this.top > this.bottom) { // Is 'this' rectangle invalid?
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
			return;
		}
		// Continue processing with the assumption that both rectangles are valid.
		if (this.left > left)
			this.left = left;
		if (this.top > top)
			this.top = top;
		if (this.right < right)
			this.right = right;
		if (this.bottom < bottom)
			this.bottom = bottom;
	}

	public void union(FloatRect r) {
		unionRect(r.left, r.top, r.right, r.bottom);
	}
}
