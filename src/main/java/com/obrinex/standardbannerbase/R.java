package com.obrinex.standardbannerbase;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int backgroundColor = 2130903111;
        public static final int circleProgressBarStyle = 2130903224;
        public static final int progressColor = 2130903784;
        public static final int progressStartDegree = 2130903785;
        public static final int progressStrokeWidth = 2130903786;
        public static final int progressTimerStyle = 2130903787;
        public static final int textColor = 2130903955;
        public static final int widthOfTimerLine = 2130904056;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int close_btn = 2131165329;
        public static final int close_btn2 = 2131165330;
        public static final int progress_bar = 2131165415;
        public static final int round = 2131165417;
        public static final int rounded_button = 2131165418;

        private drawable() {
        }
    }

    public static final class id {
        public static final int activity_player = 2131296328;
        public static final int background_layout = 2131296350;
        public static final int circularProgressbar = 2131296391;
        public static final int close = 2131296396;
        public static final int cr = 2131296412;
        public static final int mywebview = 2131296599;
        public static final int textView = 2131296765;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820574;
        public static final int progress_timer_description = 2131820668;

        private string() {
        }
    }

    public static final class styleable {
        public static final int CircularProgressBar_progressColor = 0;
        public static final int CircularProgressBar_progressStartDegree = 1;
        public static final int CircularProgressBar_progressStrokeWidth = 2;
        public static final int ProgressTimer_android_max = 1;
        public static final int ProgressTimer_android_progress = 2;
        public static final int ProgressTimer_android_text = 3;
        public static final int ProgressTimer_android_textSize = 0;
        public static final int ProgressTimer_backgroundColor = 4;
        public static final int ProgressTimer_progressColor = 5;
        public static final int ProgressTimer_textColor = 6;
        public static final int ProgressTimer_widthOfTimerLine = 7;
        public static final int[] CircularProgressBar = {R.attr.progressColor, R.attr.progressStartDegree, R.attr.progressStrokeWidth};
        public static final int[] ProgressTimer = {16842901, 16843062, 16843063, 16843087, R.attr.backgroundColor, R.attr.progressColor, R.attr.textColor, R.attr.widthOfTimerLine};

        private styleable() {
        }
    }

    public static final class layout {
        public static final int progress_timer = 2131492982;
        public static final int second_ssd_activity = 2131492983;

        private layout() {
        }
    }

    public static final class style {
        public static final int Widget_CircularProgressBar = 2131886689;
        public static final int Widget_ProgressTimer = 2131886824;

        private style() {
        }
    }

    public static final class font {
        public static final int sf_pro_display_regular = 2131230728;

        private font() {
        }
    }
}
