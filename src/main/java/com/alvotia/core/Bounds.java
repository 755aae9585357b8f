/*
 * An immutable value of four ints with value equality, created only through its nested Builder,
 * which the private constructor reads via static accessors. The from factory fills it from a
 * CellInfoRecord, mapping cell id to top, area code to left, mcc to right and mnc to bottom.
 */
package com.alvotia.core;

public class Bounds {

	private final int left;

	private final int top;

	private final int right;

	private final int bottom;

	public static Bounds from(CellInfoRecord value) {
		return new Builder().setTop(value.getCellId())
			.setLeft(value.getAreaCode())
			.setRight(value.getMcc())
			.setBottom(value.getMnc())
			.build();
	}

	public int getTop() {
		return top;
	}

	public int getBottom() {
		return bottom;
	}

	public int getRight() {
		return right;
	}

	public int getLeft() {
		return left;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The classes must match exactly, so a subclass instance never equals a Bounds even when
		// its four values match.
		if (o == null || getClass() != o.getClass()) return false;

		Bounds bounds = (Bounds) o;

		if (left != bounds.left) return false;
		if (top != bounds.top) return false;
		if (right != bounds.right) return false;
		return bottom == bounds.bottom;
	}

	@Override
	public int hashCode() {
		// The fields are folded in the order left, top, right, bottom with multiplier 31. For
		// example, 1, 2, 3, 4 gives ((1*31+2)*31+3)*31+4 = 31810.
		int result = left;
		result = 31 * result + top;
		result = 31 * result + right;
		result = 31 * result + bottom;
		return result;
	}

	@Override
	public String toString() {
		// Gives Object's identity string, so the four values do not appear in it.
		return super.toString();
	}

	private Bounds(Builder builder) {
		this.left = Builder.getLeft(builder);
		this.top = Builder.getTop(builder);
		this.right = Builder.getRight(builder);
		this.bottom = Builder.getBottom(builder);
	}

	/**
	 * Any side that is never set stays 0 in the built Bounds.
	 */
	public static class Builder {

		private int left;
		private int top;
		private int right;
		private int bottom;

		public Builder() {}

		public Builder setLeft(int left) {
			this.left = left;
			return this;
		}

		public Builder setTop(int top) {
			this.top = top;
			return this;
		}

		public Builder setRight(int right) {
			this.right = right;
			return this;
		}

		public Builder setBottom(int bottom) {
			this.bottom = bottom;
			return this;
		}

		public Bounds build() {
			return new Bounds(this);
		}

		public static int getBottom(Builder builder) {
			return builder.bottom;
		}

		public static int getLeft(Builder builder) {
			return builder.left;
		}

		public static int getRight(Builder builder) {
			return builder.right;
		}

		public static int getTop(Builder builder) {
			return builder.top;
		}
	}
}
