// Stand-in for the ad SDK's lucky-wheel page (the SDK itself is not available here).
package com.obraren.sceneadsdk.wheel;

import com.obraren.sceneadsdk.SdkPageActivity;

public class WheelActivity1 extends SdkPageActivity {
}
