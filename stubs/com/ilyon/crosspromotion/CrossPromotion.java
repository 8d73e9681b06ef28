// Stand-in for the cross-promotion library, which is not to be had: it is told that the game opens a screen of its own.
package com.ilyon.crosspromotion;

public class CrossPromotion {
	public static void nativeOpened() {
	}
}
