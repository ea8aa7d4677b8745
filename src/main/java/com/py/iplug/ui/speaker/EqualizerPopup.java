package com.py.iplug.ui.speaker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.BasicActivity;
import com.py.iplug.model.parser.ControlParser;

/**
 * Dialog listing the EQ presets of the connected model (the list SpeakerPresenter steps through).
 * A tap asks the head unit for that preset (system 0x2D [index]) and closes the dialog.
 */
public class EqualizerPopup extends BasicActivity {

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int initViewResId() {
        return R.layout.popup_equalizer;
    }

    @Override
    protected void initialize() {
        ListView eqList = findViewById(R.id.eq_list);
        // The speaker screen hands on its presenter's list.
        eqList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getIntent().getStringArrayExtra("txt_equalizer")));
        eqList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ControlParser.getInstance().system().request((byte) 0x2D, (byte) position);
                finish();
            }
        });
        findViewById(R.id.eq_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
