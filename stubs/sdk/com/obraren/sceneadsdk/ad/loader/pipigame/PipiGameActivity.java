// Stand-in for the ad SDK's game page (the SDK itself is not available here).
package com.obraren.sceneadsdk.ad.loader.pipigame;

import com.obraren.sceneadsdk.SdkPageActivity;

public class PipiGameActivity extends SdkPageActivity {
}
