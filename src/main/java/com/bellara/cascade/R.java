package com.bellara.cascade;

public final class R {
	private R() {
	}

	public static final class id {
		private id() {
		}

		public static final int action_settings = 0x7f080019;
	}

	public static final class string {
		private string() {
		}

		public static final int action_settings = 0x7f0e0097;

		public static final int app_name = 0x7f0e00b2;

		public static final int checkZone = 0x7f0e00d6;

		public static final int hello_world = 0x7f0e0122;
	}

	public static final class color {
		private color() {
		}

		public static final int black = 0x7f05001e;
		public static final int province_line_border = 0x7f0500c0;

		public static final int white = 0x7f0500e0;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int ic_launcher = 0x7f07013e;

		public static final int wheel_bg = 0x7f070164;

		public static final int wheel_val = 0x7f070165;

	}

	public static final class style {
		private style() {
		}

		public static final int AppBaseTheme = 0x7f0f000f;

		public static final int AppTheme = 0x7f0f0010;

	}

	public static final class layout {
		private layout() {
		}

		public static final int activity_main = 0x7f0a002f;

	}

	public static final class dimen {
		private dimen() {
		}

		public static final int activity_horizontal_margin = 0x7f06004b;

		public static final int activity_vertical_margin = 0x7f06004c;

	}

	public static final class menu {
		private menu() {
		}

		public static final int main = 0x7f0b0000;
	}
}
