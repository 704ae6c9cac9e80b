/*
 * An edit screen that loads the text passed in as "lastContent", keeps a live count of its trimmed
 * characters, and can replace it with a random preset sentence. onCreate binds views first, then
 * fills the field and sets the starting count, and only then attaches the listeners, so filling
 * the field at startup fires no watcher. Save returns the trimmed text to the caller as "content"
 * with RESULT_OK, and back closes without setting a result.
 */
package com.syvonia.android.module.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.syvonia.android.R;
import com.syvonia.android.base.SimpleActivity;
import com.syvonia.android.module.viewinterface.CurrencyOnClick;
import com.syvonia.android.util.StringUtil;

import java.util.concurrent.TimeUnit;

public class VideoEditTextActivity extends SimpleActivity {
    private ImageButton back;
    private TextView save;
    private EditText random_text;
    private Button random_btn;
    private TextView video_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView has to run before the other two init steps, because both use the view fields it
        // assigns and would hit null references otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_edittext);
        initView();
        initCenter(savedInstanceState);
        initAction();
    }

    private void initView() {
        random_text = findViewById(R.id.random_text);
        random_btn = findViewById(R.id.random_btn);
        video_number=findViewById(R.id.video_number);
        back = findViewById(R.id.back);
        save = findViewById(R.id.save);
    }

    private void initCenter(Bundle savedInstanceState) {

        // initCenter runs before initAction adds the TextWatcher, so the count for this preset
        // text is set here.
        String lastContent = getIntent().getStringExtra("lastContent");
        random_text.setText(lastContent);
        // The counter shows the trimmed length, so "  ab " displays 2, the same rule
        // afterTextChanged applies later.
        video_number.setText(String.valueOf(random_text.getText().toString().trim().length()));
        // The caret goes after the full untrimmed text, so any trailing spaces stay before it.
        random_text.setSelection(random_text.getText().toString().length());
    }

    private void initAction() {

        back.setOnClickListener((view) -> finish());
        save.setOnClickListener((view) -> {
            // Trimming first means input that is only whitespace reaches the empty check as an
            // empty string and shows the toast instead of being returned.
            String systemText = random_text.getText().toString().trim();
            if (StringUtil.isEmpty(systemText)) {
                ToastUtils.showShort("请输入内容！");
            } else {
                // The result Intent carries only the "content" extra, and it is delivered to
                // whichever activity started this one for a result.
                Intent it = new Intent();
                it.putExtra("content", systemText);
                setResult(Activity.RESULT_OK, it);
                finish();
            }
        });
        // throttleFirst passes the first click and drops any further clicks for the next 200 ms,
        // so a rapid double tap draws only one sentence.
        RxView.clicks(random_btn)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new CurrencyOnClick() {
                    @Override
                    protected void onViewOnclick() {
                        // Both setText calls go through the TextWatcher, so the caret and the
                        // counter are updated after each one.
                        random_text.setText("");
                        random_text.setText(getWellcometips());
                    }
                });

        random_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // keep the caret at the end of the text
                random_text.setSelection(s.toString().length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the counter always matches the current trimmed content
                // without a separate refresh step.
                video_number.setText(String.valueOf(s.toString().trim().length()));
            }
        });
    }

    /**
     * Math.random returns a value in [0, 1), and casting after scaling truncates it to an index
     * from 0 to length minus 1. For example, with a length of 10, 0.999 gives 9.99, which becomes
     * 9 and never goes out of bounds.
     */
    public String getWellcometips() {
        int index = (int) (Math.random() * str.length);
        return str[index];
    }

    /**
     * Some entries appear more than once in this array, so getWellcometips returns those sentences
     * more often than the rest.
     */
    private String str[] = {
            "时间是一条金河，轻轻地在你的指尖溜过。",
            "生命的美好，就在于不经意间收获的点滴感动。",
            "在岁月中跋涉，每个人都有自己的故事。",
            "岁月篡改了我的容颜，你依旧是昔日多情少年",
            "总有一个人，在一段时光里，当过另一个人的神。",
            "如果我们都是孩子,就可以留在时光的原地,坐在一起一边听那些永不老去的故事一边慢慢皓首。",
            "窗外日光弹指过，席间花影坐前移。",
            "愿岁月可回首，且以情深共白头。",
            "季节的胶片，放映出黑白映画 ， 投影在广袤的天空中 ，一帧一帧，美好的画面 ，浮光掠影。",
            "千秋同岁，星落花摇，一切好像没有变化般",
            "让岁月的痕迹，偷偷藏在每一张老照片里。",
            "情出自愿，事过无悔，不负遇见，不谈亏欠。",
            "岁月极美，在于它必然流逝。春风，秋月。夏日，冬雪。",
            "樱花正好，阳光正好，岁月静好，现世安稳。",
            "生活原本沉闷，但跑起来就会有风。",
            "我点灯展开一方宣纸，蘸墨勾勒这青涩时光，岁月无痕研磨了悠长。",
            "永远年轻，永远热泪盈眶。",
            "那些偷偷溜走的时光，催老了我们的容颜，却丰盈了我们的人生。",
            "一袭红雨桃花谢，十里清阴柳影斜",
            "眷恋过去自带柔光的温暖岁月所带来的幸福和爱。",
            "忆起往昔，峥嵘岁月，尽收眼底，那时你我，只争朝夕，祖国大地，山花烂漫。",
            "愿你可以将时光拉入你的梦里，然后枕着半盏风月入睡，待醒来，山河依旧明媚。",
            "岁月不居，时节如流。",
            "也要楚天阔，也要大江流，也要望不见前后，才能对月下酒。",
            "愿我如星君如月，夜夜流光相皎洁。",
            "勤奋是你生命的密码，能译出你一部壮丽的史诗。",
            "人生总会有不期而遇的温暖和生生不息的希望。",
            "你若不伤，岁月无恙。愿你心若太阳，温暖每天。",
            "人生需要耐心和等待。在等待中煎熬，在等待中获取所求，在等待中成就，在的等待中喜悦！",
            "人最值得高兴的事：父母健在，知己两三，盗不走的爱人。其他都是假象，别太计较。",
            "回忆中，总有些瞬间，能温暖整个曾经。",
            "万事须已远，他得百我闲。青春须早为，岂能常少年。",
            "人生一世，白云悠悠，漂走的事多少沧桑与眼泪；人生苦短，汗流尽，沉淀的又是多少往事与回忆。",
            "我怀念的不是那些逝去的时光而是时光里那个你。",
            "我们微笑着说我们停留在时光的原处其实早已被洪流无声地卷走",
            "转眼一年又过去了，时光荏苒；当我们回头望，很多人很多事早已物是人非了，空留下一连串的叹息。",
            "时光荏苒，过去滴翻出来，又是一个轮回，但时过境迁、物是人非。",
            "那些回不去的少年时光，只能让我们回忆等待。",
            "十年光阴过，恍惚如梦醒。噬魂天琊见，心却在悲鸣。",
            "人生一场虚空大梦，韶华白首，不过转瞬。百年的光阴流转，早已是酒徒萧索，不似去年时。",
            "天地者，万物之连旅；光阴者，万代之过客。——李白",
            "是谁把光阴剪成了烟花，一瞬间，看尽繁华。一树繁花，只一眼，便是天涯。",
            "盛年不重来，一日难再晨。及时当勉励，岁月不待人。",
            "指缝很宽，时间太瘦，悄悄从指缝间溜走。",
            "明日复明日，明日何其多，我生待明日，万事成蹉跎。",
            "天可补，海可填，南山可移。日月既往，不可复追。",
            "花儿还有重开日，人生没有再少年。",
            "人生天地之间，若白驹过隙，忽然而已。",
            "总是在老歌里，我才会充分意识到自己的温情。流金岁月，配上简单的老歌，也便配上了真实的悲欢。",
            "平安夜的钟声又将转一轮,岁月的车轮又前进了一程。猛回头,潮涨潮落已经淹没了昨日的足迹。",
            "浮云似白衣，斯须变苍狗。世间事变数太多。",
            "窗外日光弹指过，席间花影坐前移。",
            "流光容易把人抛，红了樱桃，绿了芭蕉。",
            "少年易老学难成，一寸光阴不可轻。未觉池塘青草梦，阶前梧叶已秋声",
            "千秋同岁，星落花摇，一切好像没有变化般",
            "这一觉从日上三竿睡到了日薄西山。",
            "从指尖划过还来不及感受，将所有的一切化为绕指柔。木然回首，头上似霜雪，脸上似山川 。",
            "人生百年，几多春秋。向前看，仿佛时间悠悠无边;猛回首，方知生命挥手瞬间,欢娱不惜时光逝。",
            "世人若被明日累，春去秋来老将至。",
            "朝看水东流，暮看日西沉。",
            "人寿几何？逝如朝霞。",
            "时无重至，华不在阳。",
            "流水落花春去也，天上人间。",
            "天波易谢，寸暑难留。",
            "雨滴从玻璃上滑落的样子，原来是有迹可循的。",
            "窗外日光弹指过，席间花影坐前移。",
            "流光容易把人抛，红了樱桃，绿了芭蕉。",
            "少年易老学难成，一寸光阴不可轻。未觉池塘青草梦，阶前梧叶已秋声",
            "千秋同岁，星落花摇，一切好像没有变化般",
            "浮云似白衣，斯须变苍狗。世间事变数太多。 ",
            "灼灼岁序，恰似晨露，今朝欢愉，明日何处。",
            "桃李春风一杯酒，江湖夜雨十年等。",
            "林花谢了春红，太匆匆！",
            "日月忽其不淹兮，春与秋其代序。惟草木之零落兮，恐美人之迟暮。",
    };
}
