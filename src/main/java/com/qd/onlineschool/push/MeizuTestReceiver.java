/*
 * Meizu push receiver subclass that adds nothing and inherits all behavior.
 */
package com.qd.onlineschool.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
