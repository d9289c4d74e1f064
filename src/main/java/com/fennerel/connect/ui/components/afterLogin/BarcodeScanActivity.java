package com.fennerel.connect.ui.components.afterLogin;

import com.fennerel.connect.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Bet slip scanner started through IntentIntegrator. Besides the camera view it has a button for
 * typing the code instead: it finishes without contents, which the caller reads as manual entry.
 */
public class BarcodeScanActivity extends CaptureActivity {

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_barcode_scan);
        findViewById(R.id.enter_code_manually_btn).setOnClickListener(v -> finish());
        return (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
    }
}
