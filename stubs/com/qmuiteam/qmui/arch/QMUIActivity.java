/* Stand-in for QMUI's arch library (com.qmuiteam:arch, not served here): QMUIActivity, the
 * AppCompatActivity that BaseActivity and BaseAdActivity build on. */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
