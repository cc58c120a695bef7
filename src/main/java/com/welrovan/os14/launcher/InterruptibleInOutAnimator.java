package com.welrovan.os14.launcher;

/** An animation that runs in or out and can be turned around midway (Folder$19 case 5 is told when it ends). */
public class InterruptibleInOutAnimator {
}
