/*
 * Edits eight suspension settings for five stored sets, STD and SET1 to SET4, using seek bars
 * backed by an SQLite table whose rows are keyed by setsid with columns set0 to set7. onCreate
 * binds the views, seeds the rows, caches every row in set_Data and starts a blinking-marker loop
 * on the main Handler. The side buttons and touches move a 1-based selection, CHOICE_SEEK, and
 * nudge the selected bar. The set buttons load a cached row into the bars through dataRead. When
 * bars were moved on SET1 to SET4, a dialog first offers to write their positions back to that
 * row.
 */
package com.zalnonia.cbr600rr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

public class Andraider extends Activity implements SeekBar.OnSeekBarChangeListener,View.OnClickListener{
    final Activity THIS_ACTIVITY = this;
    boolean TH = true;
    DBHelper dbHelper;
    SQLiteDatabase db;
    static final String DB_TABLE = "setdeta";
    ContentValues values;
    /**
     * Blink task; only ever posted on handler, which runs it on the main thread, so it shares the
     * fields below without locking.
     */
    private final CycleStartLoop looper = new CycleStartLoop();
    private final Handler handler = new Handler();
    /**
     * Index of the shown set: 0 is STD and 1 to 4 are SET1 to SET4, also used as the setsid of its
     * row.
     */
    int CHOICE_SET = 0;
    /**
     * 1-based index of the selected bar, from 1 to SETTINGS_MAX; arrays are read at CHOICE_SEEK-1.
     */
    int CHOICE_SEEK = 1;
    /**
     * Last selection seen by the blink loop, compared with CHOICE_SEEK to detect a move.
     */
    int CHOICE_B = 1;

    /**
     * True after any progress change and cleared by dataRead; it decides whether switching sets
     * offers a save.
     */
    boolean SEEK_CHANGE = false;

    private final int MENU_ID1 = 1;
    private final int MENU_ID2 = 2;
    private final int MENU_ID3 = 3;

    /**
     * Blink phase: true means the next tick paints the marker red.
     */
    boolean COLOR = true;

    //ID系はXMLでの定義数を記述すること。
    int[] seekBer_id = new int[ConstantUtility.SETTINGS_MAX];
    int[] text_id = new int[ConstantUtility.SETTINGS_MAX];
    int[] v_text_id = new int[ConstantUtility.SETTINGS_MAX];
    int[] focus_id = new int[ConstantUtility.SETTINGS_MAX];
    int[] button_id = new int[ConstantUtility.SET_BUTTON_MAX];

    /**
     * Index i of each array holds the view whose id ends in 0i.
     */
    SeekBar[] seekBar = new SeekBar[ConstantUtility.SETTINGS_MAX];
    TextView[] text = new TextView[ConstantUtility.SETTINGS_MAX];
    TextView v_text[] = new TextView[ConstantUtility.SETTINGS_MAX];//seekbarの位置
    Button[] focus = new Button[ConstantUtility.SETTINGS_MAX];
    Button[] button_r = new Button[ConstantUtility.SET_BUTTON_MAX];
    TextView b_up;
    TextView b_down;
    TextView b_left;
    TextView b_right;

    /**
     * Cache of the table as [setsid][setting], filled by allReadData and read by dataRead.
     */
    int set_Data[][] = new int[ConstantUtility.SET_BUTTON_MAX][ConstantUtility.SETTINGS_MAX];


    /**
     * Order matters: the layout must be set before resourceGet finds views, focus must be bound
     * before setTextColor uses it, and defaultSet opens db before allReadData queries it.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        //レイアウトの指定 画面の横向き・縦向きの変化時
        screenSetting();

        //リソース取得
        resourceGet();
        setTextColor();

        //DBアクセス
        defaultSet();
        allReadData();

        //繰り返しループ処理の実行
        loopStart(ConstantUtility.REPEAT_INTERVAL);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending blink callback so it does not run after the activity is gone.
        loopStop(0);
        dbHelper.close();
        super.onDestroy();
    }

    /**
     * Only portrait sets a content view.
     */
    public void screenSetting(){
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //LandScape　横長
        } else
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                //Portrate　縦長
                setContentView(R.layout.suspension_set);
            }
    }
    public void resourceGet(){
        // リソースの取得
        for(int i = 0; i<ConstantUtility.SETTINGS_MAX; i++){

            // Ids are found by name; "0"+i gives a two-digit suffix only while i is below 10, so
            // SETTINGS_MAX 8 yields seekBar_00 to seekBar_07.
            seekBer_id[i] = getResources().getIdentifier("seekBar_0"+i, "id", getPackageName());
            text_id[i] = getResources().getIdentifier("text_0"+i, "id", getPackageName());
            v_text_id[i] = getResources().getIdentifier("v_text_0"+i, "id", getPackageName());
            focus_id[i] = getResources().getIdentifier("focus_0"+i, "id", getPackageName());

            seekBar[i] = (SeekBar)findViewById(seekBer_id[i]);
            text[i] = (TextView)findViewById(text_id[i]);
            v_text[i] = (TextView)findViewById(v_text_id[i]);
            focus[i] = (Button)findViewById(focus_id[i]);

            seekBar[i].setOnSeekBarChangeListener(this);

        }

        for(int i = 0; i<ConstantUtility.SET_BUTTON_MAX; i++){
            button_id[i] = getResources().getIdentifier("button_0"+i, "id", getPackageName());
            button_r[i] = (Button)findViewById(button_id[i]);
            button_r[i].setOnClickListener(this);
        }

        b_left = (TextView)findViewById(R.id.b_left);
        b_right = (TextView)findViewById(R.id.b_right);
        b_up = (TextView)findViewById(R.id.b_up);
        b_down = (TextView)findViewById(R.id.b_down);

        b_left.setOnClickListener(this);
        b_right.setOnClickListener(this);
        b_up.setOnClickListener(this);
        b_down.setOnClickListener(this);
    }

    private void setTextColor(){
        //現在のSETと SELECT
        TextView SETview = (TextView)findViewById(R.id.setview);

        // This initial color stays only if CHOICE_SET is outside 0 to 4.
        int color = 0xffff7700;
        switch(CHOICE_SET){
            case 0: color = 0xff5E5E5E; SETview.setText("STD"); SETview.setBackgroundColor(color);break;
            case 1: color = 0xffCC0033; SETview.setText("SET1"); SETview.setBackgroundColor(color);break;
            case 2: color = 0xff0033FF; SETview.setText("SET2"); SETview.setBackgroundColor(color);break;
            case 3: color = 0xff009900; SETview.setText("SET3"); SETview.setBackgroundColor(color);break;
            case 4: color = 0xffFF9900; SETview.setText("SET4"); SETview.setBackgroundColor(color);break;
        }

        // Clears every focus marker and then paints the selected one in the set's color, e.g.
        // CHOICE_SET 2 and CHOICE_SEEK 3 give focus[2] the SET2 color.
        for(int i = 0; i<ConstantUtility.SETTINGS_MAX; i++) {
            focus[i].setBackgroundColor(Color.TRANSPARENT);
        }
        focus[CHOICE_SEEK-1].setBackgroundColor(color);//選択

    }
    public void defaultSet(){
        // The writable handle is kept in db until onDestroy closes the helper.
        dbHelper = new DBHelper(this);
        db = dbHelper.getWritableDatabase();
        values = new ContentValues();

        //値が存在しなければ空欄を作成し値を入れる
//ここからSTD値の作成
        values.put("setsid", 0);
        values.put("set0", 10);
        values.put("set1", 2);
        values.put("set2", 2);
        values.put("set3", 10);
        values.put("set4", 4);
        values.put("set5", 7);
        values.put("set6", 4);
        values.put("set7", 14);
        try{
            // A failed insert only shows a toast; startup continues.
            db.insert(DB_TABLE, "", values);
        }catch(Exception e){
            Toast.makeText(THIS_ACTIVITY,"STD書き込み失敗しました",Toast.LENGTH_SHORT).show();
        }
//STD値の作成終了

//ここからSET1,2,3,4の作成
        for(int i=1; i<ConstantUtility.SET_BUTTON_MAX; i++){
            // The shared ContentValues is reused, but setsid and all eight set keys are
            // overwritten each pass, so no STD value carries over.
            values.put("setsid", i);
            for(int k=0; k<ConstantUtility.SETTINGS_MAX; k++){
                values.put("set"+k, 0);
            }
            try{
                db.insert(DB_TABLE, "", values);
            }catch(Exception e){
                Toast.makeText(THIS_ACTIVITY,"デフォの初期値書き込み失敗しました",Toast.LENGTH_SHORT).show();
            }
        }
//SET1,2,3,4の作成終了
    }
    public void allReadData(){
        int i = 0; //全データの全読み込み
        for(int j=0; j<ConstantUtility.SET_BUTTON_MAX; j++){
            //全DBデータを読み込み
            Cursor c = db.query(DB_TABLE, new String[] {"setsid", "set0","set1","set2","set3","set4","set5","set6","set7"}, "setsid="+j, null, null, null, null);
            // An empty result is only reported by a toast before the cursor is read.
            if(c.getCount()==0){
                Toast.makeText(THIS_ACTIVITY,"SET"+j+"のDB読み込み失敗しました",Toast.LENGTH_SHORT).show();
            }
            c.moveToFirst();
            //自動繰り返し
            for(i=0; i<ConstantUtility.SETTINGS_MAX; i++){
                // Column 0 is setsid in the projection, so setting i is read from column i+1.
                set_Data[j][i] = c.getInt(i+1);
            }
            c.close();
        }
    }
    //ボタンが押されたら呼ばれる
    public void onClick(View v) {
        // SET_SP asks for the save dialog and saveSet keeps the set being left.
        boolean SET_SP = false;
        int saveSet = 0;
        switch (v.getId()) {

            //side button ここから
            case R.id.b_left:
                // pm 0 decrements the selected bar, and any other value increments it.
                seekberPlusMinus(CHOICE_SEEK,0);
                // Marked as changed even when the bar is already at its limit.
                SEEK_CHANGE = true;
                break;
            case R.id.b_up:
                // Up wraps from 1 to SETTINGS_MAX and down wraps from SETTINGS_MAX to 1.
                if(CHOICE_SEEK>1) {
                    CHOICE_SEEK--;
                    setTextColor();
                }else{
                    CHOICE_SEEK = ConstantUtility.SETTINGS_MAX;
                    setTextColor();
                }
                break;
            case R.id.b_down:
                if(CHOICE_SEEK<ConstantUtility.SETTINGS_MAX) {
                    CHOICE_SEEK++;
                    setTextColor();
                }else{
                    CHOICE_SEEK = 1;
                    setTextColor();
                }
                break;
            case R.id.b_right:
                seekberPlusMinus(CHOICE_SEEK,1);
                SEEK_CHANGE = true;
                break;
            //side button ここまで

//ここからのボタンが設定ボタン
        case R.id.button_00:
            // A save is offered only when leaving SET1 to SET4 with moved bars, so STD is never
            // written back; e.g. on SET2 after a move, pressing SET3 sets saveSet 2 and CHOICE_SET
            // 3 and opens the dialog, while pressing SET2 again also prompts.
            if(SEEK_CHANGE && CHOICE_SET != 0){
                SET_SP = true;
                saveSet = CHOICE_SET;
                CHOICE_SET = 0;
            }else{
                CHOICE_SET = 0;
                dataRead(CHOICE_SET);
            }
            break;
        case R.id.button_01:
            if(SEEK_CHANGE && CHOICE_SET != 0){
                SET_SP = true;
                saveSet = CHOICE_SET;
                CHOICE_SET = 1;
            }else{
                CHOICE_SET = 1;
                dataRead(CHOICE_SET);
            }
            break;
        case R.id.button_02:
            if(SEEK_CHANGE && CHOICE_SET != 0){
                SET_SP = true;
                saveSet = CHOICE_SET;
                CHOICE_SET = 2;
            }else{
                CHOICE_SET = 2;
                dataRead(CHOICE_SET);
            }
            break;
        case R.id.button_03:
            if(SEEK_CHANGE && CHOICE_SET != 0){
                SET_SP = true;
                saveSet = CHOICE_SET;
                CHOICE_SET = 3;
            }else{
                CHOICE_SET = 3;
                dataRead(CHOICE_SET);
            }
            break;
        case R.id.button_04:
            if(SEEK_CHANGE && CHOICE_SET != 0){
                SET_SP = true;
                saveSet = CHOICE_SET;
                CHOICE_SET = 4;
            }else{
                CHOICE_SET = 4;
                dataRead(CHOICE_SET);
            }
            break;
        }

        if(SET_SP) {
            // The dialog does not block. Both of its buttons, and cancelling it, end by loading
            // CHOICE_SET, which already holds the new set.
            showDialog(this, saveSet, CHOICE_SET);
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Also fires for calls to setProgress from dataRead and seekberPlusMinus, so loading a set
        // raises this flag too.
        SEEK_CHANGE = true;

        switch(seekBar.getId()){
            case R.id.seekBar_00:
                // Half steps: progress 7 shows "3.5".
                text[0].setText(String.valueOf(progress/2.0f));
                break;
            case R.id.seekBar_01:
                text[1].setText(String.valueOf(progress/2.0f));
                break;
            case R.id.seekBar_02:
                text[2].setText(String.valueOf(progress/2.0f));
                break;
            case R.id.seekBar_03:
                // Offset of 1.5 in tenths, rounded half-up to one decimal to drop float noise:
                // progress 10 shows "2.5" and progress 3 shows "1.8".
                BigDecimal bi =  new BigDecimal(progress/10.0f + 1.5);
                float k1 = (float)bi.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                text[3].setText(String.valueOf(k1));
                break;
            case R.id.seekBar_04:
                // Shown as the raw progress.
                text[4].setText(String.valueOf(progress));
                break;
            case R.id.seekBar_05:
                text[5].setText(String.valueOf(progress));
                break;
            case R.id.seekBar_06:
                text[6].setText(String.valueOf(progress/2.0f));
                break;
            case R.id.seekBar_07:
                BigDecimal bi2 =  new BigDecimal(progress/10.0f + 1.5);
                float k2 = (float)bi2.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                text[7].setText(String.valueOf(k2));
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Maps the touched bar to its 1-based selection, e.g. seekBar_04 makes CHOICE_SEEK 5.
        for(int i = 0; i<ConstantUtility.SETTINGS_MAX; i++) {
            if (seekBar.getId() == seekBer_id[i]) {
                CHOICE_SEEK = i + 1;
            }
        }
        setTextColor();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void dataRead(int X){
        int i;

        CHOICE_SET = X;
        // Loading a set always resets the selection to the first bar.
        CHOICE_SEEK = 1;
        setTextColor();
        //自動繰り返し
        for(i=0; i<ConstantUtility.SETTINGS_MAX; i++){//格データのシークバー配置
            // Each call to setProgress that changes a bar runs onProgressChanged, which updates
            // its text and sets SEEK_CHANGE, so the flag has to be cleared after this loop.
            seekBar[i].setProgress(set_Data[X][i]);
        }

        SEEK_CHANGE = false;
    }

    /**
     * choice is 1-based; setProgress clamps to the bar's range, so a step past either end leaves
     * the bar where it is.
     */
    private void seekberPlusMinus(int choice, int pm){
        //選択中のシークバーを1つ増減
        if(pm == 1){
            seekBar[choice-1].setProgress(seekBar[choice-1].getProgress()+1);
        }else{
            seekBar[choice-1].setProgress(seekBar[choice-1].getProgress()-1);
        }
    }

    /**
     * Writes the live bar positions, not set_Data, so it must run before dataRead replaces them.
     */
    private void setSave(int saveSet){
        int colNum = 0;

        String SET_N = "setsid = " + saveSet;
        values.put("setsid", saveSet);

        for(int i=0; i<ConstantUtility.SETTINGS_MAX; i++){
            values.put("set"+i, seekBar[i].getProgress());
        }

        try{
            // update returns the number of rows changed; 0 means no row has this setsid, so the
            // values are inserted as a new row.
            colNum = db.update(DB_TABLE, values, SET_N, null);
            if(colNum == 0){
                db.insert(DB_TABLE, "", values);
            }
        }catch(Exception e){
            Toast.makeText(THIS_ACTIVITY,"書き込み失敗しました",Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when neither update nor insert threw.
        Toast.makeText(THIS_ACTIVITY,"SET"+saveSet+" SAVEしました",Toast.LENGTH_SHORT).show();
    }
    /**
     * Removing first keeps at most one pending post, so repeated starts do not speed up the blink.
     */
    public void loopStart(long time) {
        handler.removeCallbacks(looper);
        handler.postDelayed(looper, time);
    }
    public void loopStop(long time){
        handler.removeCallbacks(looper);
    }
    class CycleStartLoop implements Runnable {
        public void run() {

            // On a new selection, all markers return to red and the phase restarts so the new
            // marker is shown at once.
            if(CHOICE_B != CHOICE_SEEK){
                CHOICE_B = CHOICE_SEEK;
                COLOR = true;

                for(int i = 0; i<ConstantUtility.SETTINGS_MAX; i++) {
                    v_text[i].setTextColor(Color.RED);
                }
            }

            // Alternates the selected marker between red and transparent on each tick.
            if(COLOR){
                v_text[CHOICE_SEEK-1].setTextColor(Color.RED);
                COLOR = !COLOR;
            }else{
                v_text[CHOICE_SEEK-1].setTextColor(Color.TRANSPARENT);
                COLOR = !COLOR;
            }

            // Reschedules itself, so the task repeats every REPEAT_INTERVAL ms until loopStop
            // removes it.
            loopStart(ConstantUtility.REPEAT_INTERVAL);
        }
    }
    private void showDialog(Activity activity,int saveSet, int nextSet) {

        AlertDialog.Builder ad = new AlertDialog.Builder(activity);
        ad.setTitle("記録");
        ad.setMessage("SET"+saveSet+"変更を記録しますか？");
        ad.setPositiveButton("OK", new DialogInterface.OnClickListener (){
            public void onClick(DialogInterface dialog, int whichButton)
            {
                // Saves the set that was left, under its own setsid.
                setSave(saveSet);
                // Refreshes set_Data so the saved values appear when that set is loaded later.
                allReadData();
                dataRead(CHOICE_SET);
            }
        });
        ad.setNeutralButton("キャンセル", new DialogInterface.OnClickListener (){
            public void onClick(DialogInterface dialog, int which) {
                dataRead(CHOICE_SET);
            }
        });
        ad.setOnCancelListener(new DialogInterface.OnCancelListener (){
            public void onCancel(DialogInterface dialog) {
                dataRead(CHOICE_SET);
            }
        });

        ad.create();
        ad.show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        //トップメニューの作成
        MenuItem item1 = menu.add(Menu.NONE, MENU_ID1, 0, "Help");
        item1.setIcon(android.R.drawable.ic_menu_help);
        MenuItem item2 = menu.add(Menu.NONE, MENU_ID2, 1, "Spec");
        item2.setIcon(android.R.drawable.ic_menu_agenda);
        MenuItem item3 = menu.add(Menu.NONE, MENU_ID3, 2, "Exit");
        item3.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        return true;
    }
    /**
     * Help and Spec are started by explicit class name; Exit finishes this activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        Intent intent;

        switch (item.getItemId()) {
            case MENU_ID1:
                intent = new Intent();
                intent.setClassName("com.zalnonia.cbr600rr", "com.zalnonia.cbr600rr.Help");
                startActivity(intent);
                break;
            case MENU_ID2:
                intent = new Intent();
                intent.setClassName("com.zalnonia.cbr600rr", "com.zalnonia.cbr600rr.Spec");
                startActivity(intent);
                break;
            case MENU_ID3:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
