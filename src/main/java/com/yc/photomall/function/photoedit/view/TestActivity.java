/*
 * Activity that inflates ActivityTestBinding in onCreate and sets its root as the content view; it
 * also keeps an HRouter for ImageItemDto and a fontSize field that starts at 40.
 */
package com.yc.photomall.function.photoedit.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.framework.lib.router.HRouter;
import com.yc.photomall.databinding.ActivityTestBinding;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;

public class TestActivity extends AppCompatActivity {
    ActivityTestBinding binding;

    private final HRouter<ImageItemDto> hRouter = new HRouter<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating before setContentView gives a root view to install.
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    private int fontSize = 40;
}
