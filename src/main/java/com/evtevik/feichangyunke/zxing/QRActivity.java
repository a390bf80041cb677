package com.evtevik.feichangyunke.zxing;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scan screen: zxing-android-embedded's camera preview with its viewfinder. The result goes
 * back to the caller of IntentIntegrator.initiateScan().
 */
public class QRActivity extends CaptureActivity {
}
