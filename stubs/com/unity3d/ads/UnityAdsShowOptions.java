/* Stand-in for the Unity Ads SDK: show options, which carry nothing here. */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
