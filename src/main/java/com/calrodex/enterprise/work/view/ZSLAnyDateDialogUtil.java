/*
 * Drives a three-wheel year/month/day picker inside a supplied Dialog and reports the chosen date
 * as one string. The constructor binds the dialog views and builds every year label with its month
 * list up front, limited by mType to dates up to today, from today on, or any date. initView then
 * parses a starting date into wheel indexes and fills the wheels in cascade: year, then month,
 * then day. Scrolling a wheel rebuilds the wheels below it and keeps the earlier month or day
 * label if it still exists; submit joins the three labels and reports them with mPosition.
 */
package com.calrodex.enterprise.work.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.zjpt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.loopview.LoopView;
import kankan.wheel.loopview.OnItemSelectedListener;

public class ZSLAnyDateDialogUtil
{
	private Context mContext;
	private Dialog mDialog;
	private TextView mTitle;
	private TextView mSubmit;
	private TextView mCancle;

	private LoopView mStart_year;        //开始年份
	private LoopView mStart_month;        //开始月份
	private LoopView mStart_day;        //开始天数

	private List<String> mDayListsStart; // 开始日的集合
	/**
	 * The month labels of the selected year, taken from mMonthMaps; __getStartMonth reads the old
	 * entry before replacing this reference.
	 */
	private List<String> mCurrStartMonthList;

	/**
	 * The labels each wheel currently shows, each with its suffix; submit joins these three.
	 */
	private String mCurYearStart;
	private String mCurMonthStart;
	private String mCurDayStart;

	private List<String> mYearLists; // 年份的集合
	private Map<String , List<String>> mMonthMaps = new HashMap<String , List<String>>(); // 每年对应的月份集合

	/**
	 * These three are indexes into mYearLists, mCurrStartMonthList and mDayListsStart, not
	 * calendar numbers.
	 */
	private int mStartYear = 0;      //开始的年份
	private int mStartMonth = 0;      //开始的月份
	private int mStartDay = 0;      //开始的日子
	/**
	 * The year, month and day parts of the starting date; the day part is matched in
	 * __getStartDayIndex.
	 */
	private String[] mStartStrs;
	private String title;
	private IDialogClickListener mListener;
	private int mPosition;
	/**
	 * 0:只能小于等于今天
	 * 1:只能大于等于今天
	 * 2:都可以
	 */
	private int mType;

	/**
	 * @param type 0:只能小于等于今天, 1:只能大于等于今天, 2:都可以
	 */
	public ZSLAnyDateDialogUtil(Context context , Dialog dialog , int type , IDialogClickListener listener)
	{
		this.mContext = context;
		this.mDialog = dialog;
		this.mType = type;
		this.mListener = listener;
		initViews(mType);
		setListener();
	}

	/**
	 * Must be called after construction to fill and show the dialog; position is passed back
	 * unchanged in onSubmit.
	 */
	public void initView(String date , int position , String title)
	{
		this.mPosition = position;
		mTitle.setText(title);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT , RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		if ((date == null || date.equals("")))
		{
			// With no date given, types 0 and 2 start at the first year in the list, and type 1
			// builds today's date.
			if (mType == 0 || mType == 2)
			{
				date = "1900/01/01";
			}
			else
			{
				int year = ZSLTools.getCurrentYear();
				int month = ZSLTools.getCurrentMonth();
				int day = ZSLTools.getCurrentDay();
				date = year + "/" + month + "/" + day;
			}
		}
		else
		{
			// Turns the submit form YYYY年MM月DD日 into YYYY/MM/DD. Each single-character suffix
			// becomes a slash, which keeps the length, so the original length minus one cuts off
			// exactly the trailing 日.
			date = date.replace("年" , "/").replace("月" , "/").substring(0 , date.length() - 1);
		}

		mStartStrs = date.split("/");
		// The indexes must be found before __setData, which reads mStartYear and mStartMonth to
		// position the wheels.
		__setSelectorItem(date);
		__setData();
		mDialog.show();
	}

	/**
	 * 初始化设数据
	 */
	private void initViews(int type)
	{
		mSubmit = (TextView)mDialog.findViewById(R.id.submit);
		mTitle = (TextView)mDialog.findViewById(R.id.title);
		mCancle = (TextView)mDialog.findViewById(R.id.cancle_time);

		mStart_year = (LoopView)mDialog.findViewById(R.id.loop_promotelist_start1);
		mStart_month = (LoopView)mDialog.findViewById(R.id.loop_promotelist_start2);
		mStart_day = (LoopView)mDialog.findViewById(R.id.loop_promotelist_start3);

		mTitle.setText(title);
		// All year labels and month lists are built once here from the constructor's type and
		// reused by every initView call.
		setData(type);
	}

	/**
	 * 设置监听
	 */
	private void setListener()
	{
		mStart_year.setListener(sYloopListener);
		mStart_month.setListener(sMloopListener);
		mStart_day.setListener(sDloopListener);
		mSubmit.setOnClickListener(clickListener);// 确定点击事件
		mCancle.setOnClickListener(clickListener);
	}

	private void __setData()
	{
		mStart_year.setNotLoop();
		mStart_year.setPercent(false);
		mStart_year.setFirst(false);
		mStart_year.setItems(mYearLists);
		mStart_year.setInitPosition(mStartYear);
		mStart_year.setTextSize(15);
		// Read from the same index the wheel starts at, so the label matches what is shown.
		mCurYearStart = mYearLists.get(mStartYear);
		__updateStartMonthList(false);
	}

	/**
	 * isChange is false on first display, where the parsed indexes are used, and true after a
	 * scroll, where the previous month and day labels are carried over.
	 */
	private void __updateStartMonthList(boolean isChange)
	{
		if (isChange)
		{
			__getStartMonth();
		}
		else
		{
			mCurrStartMonthList = mMonthMaps.get(mCurYearStart);
		}

		mStart_month.setNotLoop();
		mStart_month.setPercent(false);
		mStart_month.setFirst(false);
		mStart_month.setItems(mCurrStartMonthList);
		mStart_month.setInitPosition(mStartMonth);
		mStart_month.setTextSize(15);
		// mStartMonth is always a valid index here, because both __setSelectorItem and
		// __getStartMonth fall back to 0.
		mCurMonthStart = mCurrStartMonthList.get(mStartMonth);
		__updateStartDayList(isChange);
	}

	private void __getStartMonth()
	{
		// The old label must be read before the list is swapped, because mStartMonth still indexes
		// the previous year's list. Moving to a type-1 first year whose list begins at the current
		// month keeps 11月 if that label is in the new list; otherwise index 0 is used.
		String month = mCurrStartMonthList.get(mStartMonth);
		mCurrStartMonthList = mMonthMaps.get(mCurYearStart);
		mStartMonth = 0;
		if (mCurrStartMonthList != null)
		{
			for (int i = 0 ; i < mCurrStartMonthList.size() ; i++)
			{
				if (month != null && mCurrStartMonthList.get(i) != null && month.equals(mCurrStartMonthList.get(i)))
				{
					mStartMonth = i;
				}
			}
		}
	}

	/**
	 * 更新开始天数
	 */
	private void __updateStartDayList(boolean isChange)
	{
		mDayListsStart = new ArrayList<>();
		int mYear, mMonth, mStartTemp, mEndTemp;
		// The labels carry 年 and 月 suffixes, which are stripped before parsing; 09月 becomes 9.
		mYear = Integer.valueOf(mCurYearStart.replace("年" , "").trim());
		mMonth = Integer.valueOf(mCurMonthStart.replace("月" , "").trim());

		// Each branch passes an exclusive bound one past the month's length: 32 for 31-day months,
		// 30 or 29 for February, and 31 for the rest. A bound of 30 yields 01日 to 29日.
		boolean mIsBigMonth = mMonth == 12 | mMonth == 1 | mMonth == 3 | mMonth == 5 | mMonth == 7 | mMonth == 8 | mMonth == 10; //判断是否是大月
		if (mIsBigMonth)
		{
			mStartTemp = __getStartDay(mYear , mMonth , 32);
			mEndTemp = __getEndDay(mMonth , 32);
			for (int i = mStartTemp ; i < mEndTemp ; i++)
			{
				if (i < 10)
				{
					mDayListsStart.add("0" + i + "日");
				}
				else
				{
					mDayListsStart.add(i + "日");
				}
			}
		}
		else if (mMonth == 2)
		{
			// Leap if divisible by 4 but not by 100, or divisible by 400; 1900 is divisible by 100
			// but not 400, so its February gets bound 29 and 28 days.
			boolean mIsLeapYear = ((mYear % 4 == 0 && mYear % 100 != 0) || (mYear % 400 == 0)); //判断是否是闰年
			if (mIsLeapYear) // 如果是闰年
			{
				mStartTemp = __getStartDay(mYear , mMonth , 30);
				mEndTemp = __getEndDay(mMonth , 30);
				for (int i = mStartTemp ; i < mEndTemp ; i++)
				{
					if (i < 10)
					{
						mDayListsStart.add("0" + i + "日");
					}
					else
					{
						mDayListsStart.add(i + "日");
					}
				}
			}
			else
			{
				mStartTemp = __getStartDay(mYear , mMonth , 29);
				mEndTemp = __getEndDay(mMonth , 29);
				for (int i = mStartTemp ; i < mEndTemp ; i++)
				{
					if (i < 10)
					{
						mDayListsStart.add("0" + i + "日");
					}
					else
					{
						mDayListsStart.add(i + "日");
					}
				}
			}
		}
		else
		{
			mEndTemp = __getEndDay(mMonth , 31);
			mStartTemp = __getStartDay(mYear , mMonth , 31);
			for (int i = mStartTemp ; i < mEndTemp ; i++)
			{
				if (i < 10)
				{
					mDayListsStart.add("0" + i + "日");
				}
				else
				{
					mDayListsStart.add(i + "日");
				}
			}
		}

		mStart_day.setNotLoop();
		mStart_day.setPercent(false);
		mStart_day.setFirst(false);
		mStart_day.setItems(mDayListsStart);
		// On first display the parsed day is selected; after a scroll the earlier day label is
		// kept if the new list has it.
		if (!isChange)
		{
			__getStartDayIndex();
		}
		else
		{
			__getChangeStartDayIndex();
		}
		mStart_day.setInitPosition(mStartDay); //对话框显示的时候在哪一天
		mStart_day.setTextSize(15);
		// The list is never empty, because __getStartDay clamps start to at most bound − 1, so
		// index 0 is always readable.
		mCurDayStart = mDayListsStart.get(mStartDay);
	}

	/**
	 * 获取结束天数
	 *
	 * @param month 月份
	 * @param max   最大天数
	 */
	private int __getEndDay(int month , int max)
	{
		// Only type 0 in the current year and month caps the list at today: the bound becomes
		// today + 1, so on day 15 the list runs from 01日 to 15日.
		if (mType == 0 && month == ZSLTools.getCurrentMonth() && mCurYearStart != null && !mCurYearStart.equals(""))
		{
			int year = Integer.parseInt(mCurYearStart.split("年")[0]);
			if (year == ZSLTools.getCurrentYear())
			{
				max = ZSLTools.getCurrentDay() + 1;
			}
		}
		return max;
	}

	/**
	 * 获取开始天数
	 *
	 * @param year      年份
	 * @param month     月份
	 * @param maxSize   最大天数
	 */
	private int __getStartDay(int year , int month , int maxSize)
	{
		// Only type 1 in the current month starts at today; for every other case the list starts
		// at 1.
		int start = 1;
		if (__isCurrMonth(year , month))
		{
			if (mType == 0 || mType == 2)
			{
				start = 1;
			}
			else
			{
				start = ZSLTools.getCurrentDay();
			}
		}

		// The clamp keeps at least one day in the list.
		if (start > (maxSize - 1))
		{
			start = maxSize - 1;
		}
		return start;
	}

	/**
	 * @param year
	 * @param month
	 * @return
	 */
	private boolean __isCurrMonth(int year , int month)
	{
		if (ZSLTools.getCurrentYear() == year && ZSLTools.getCurrentMonth() == month)
		{
			return true;
		}
		return false;
	}

	/**
	 * 设置数据
	 * type 0:只能是小于等于今天
	 * type 1:表示只能是大于等于今天
	 * type 2:都可以
	 */
	private void setData(int type)
	{
		    // Type 2 keeps the defaults 1900 to 4000, which is 2101 year labels, each with a month
		    // list in mMonthMaps keyed by the same label.
		    mYearLists = new ArrayList<String>();
		int mStart = 1900, mEnd = 4000;
		if (type == 0)
		{
			mStart = 1900;
			mEnd = ZSLTools.getCurrentYear();
		}
		else if (type == 1)
		{
			mStart = ZSLTools.getCurrentYear();
			mEnd = 4000;
		}
		for (int i = mStart ; i <= mEnd ; i++)
		{
			mYearLists.add(i + "年");
			List<String> mMonthLists = new ArrayList<String>();
			// Only the boundary year is trimmed: type 0's current year ends at this month, and
			// type 1's current year starts at it.
			if (type == 0 && i == mEnd)
			{
				mMonthLists = __setMonth(1 , ZSLTools.getCurrentMonth() + 1);
			}
			else if (type == 1 && i == mStart)
			{
				mMonthLists = __setMonth(ZSLTools.getCurrentMonth() , 13);
			}
			else
			{
				mMonthLists = __setMonth(1 , 13);
			}
			mMonthMaps.put(i + "年" , mMonthLists);
		}
	}

	/**
	 * start is inclusive and end exclusive; (1, 13) gives 01月 to 12月, zero-padded to match
	 * two-digit month parts.
	 */
	private List<String> __setMonth(int start , int end)
	{
		List<String> mMonthLists = new ArrayList<>();
		for (int j = start ; j < end ; j++)
		{
			if (j < 10)
			{
				mMonthLists.add("0" + j + "月");
			}
			else
			{
				mMonthLists.add(j + "月");
			}
		}
		return mMonthLists;
	}

	/**
	 * 设置选中的条目
	 */
	private void __setSelectorItem(String date)
	{
		// Both indexes stay 0 when the string or one of its parts does not match, so the wheels
		// still point at a valid item.
		mStartYear = 0;
		mStartMonth = 0;
		if ((date == null || date.equals("")))
		{
			return;
		}

		// 获取年
		if (date.contains("/"))
		{
			mStartStrs = date.split("/");
		}
		else if (date.contains("-"))
		{
			mStartStrs = date.split("-");
		}
		else
		{
			return;
		}

		if (mYearLists != null)
		{
			for (int i = 0 ; i < mYearLists.size() ; i++)
			{
				// In a list that starts at 1900, year Y lands at index Y − 1900; a year not in the
				// list leaves index 0.
				if ((mStartStrs[0] + "年").equals(mYearLists.get(i)))
				{
					mStartYear = i;
				}
			}
		}
		// 获取月份
		if (mYearLists != null && mYearLists.get(mStartYear) != null)
		{
			if (mMonthMaps.get(mYearLists.get(mStartYear)) != null)
			{
				List<String> startMonthsList = mMonthMaps.get(mYearLists.get(mStartYear));
				for (int j = 0 ; j < startMonthsList.size() ; j++)
				{
					// Matching needs a two-digit month part such as 05, because the labels are
					// 05月.
					if ((mStartStrs[1] + "月").equals(startMonthsList.get(j)))
					{
						mStartMonth = j;
					}
				}
			}
		}
	}

	/**
	 * Returns 0 for null; a non-numeric string still throws NumberFormatException.
	 */
	private int __parseInteger(String number)
	{
		if (number != null)
		{
			return Integer.parseInt(number);
		}
		return 0;
	}

	/**
	 * 获取开始日子
	 */
	private void __getStartDayIndex()
	{
		// Matches the day part with 日 appended; if nothing matches, the first day in the list is
		// selected.
		mStartDay = 0;
		if (mStartStrs != null && mStartStrs[2] != null && mDayListsStart != null)
		{
			for (int k = 0 ; k < mDayListsStart.size() ; k++)
			{
				if ((mStartStrs[2] + "日").equals(mDayListsStart.get(k)))
				{
					mStartDay = k;
				}
			}
		}
	}

	private void __getChangeStartDayIndex()
	{
		// If 31日 was selected and the month changes to one with 30 days, no label matches, so
		// index 0 (01日) is chosen.
		mStartDay = 0;
		if (mDayListsStart != null)
		{
			for (int k = 0 ; k < mDayListsStart.size() ; k++)
			{
				if (mCurDayStart != null && mDayListsStart.get(k) != null && mDayListsStart.get(k).equals(mCurDayStart))
				{
					mStartDay = k;
				}
			}
		}
	}

	private OnItemSelectedListener sYloopListener = new OnItemSelectedListener()
	{
		@Override
		public void onItemSelected(int index , View view)
		{
			// Records the year, then cascades with isChange true so the month and day keep their
			// labels where possible.
			mStartYear = index;
			mCurYearStart = mYearLists.get(index);
			__updateStartMonthList(true);
		}
	};

	private OnItemSelectedListener sMloopListener = new OnItemSelectedListener()
	{
		@Override
		public void onItemSelected(int index , View view)
		{
			mStartMonth = index;
			mCurMonthStart = mCurrStartMonthList.get(index);
			__updateStartDayList(true);
		}
	};

	private OnItemSelectedListener sDloopListener = new OnItemSelectedListener()
	{
		@Override
		public void onItemSelected(int index , View view)
		{
			// Only records the label; submit reads it later.
			mCurDayStart = mDayListsStart.get(index);
		}
	};

	private View.OnClickListener clickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.cancle_time:
					mDialog.dismiss();
					break;

				case R.id.submit:
					// Produces year + month + day labels, such as YYYY年MM月DD日, which is the form
					// initView parses back.
					StringBuffer sb = new StringBuffer();
					sb.append(mCurYearStart).append(mCurMonthStart).append(mCurDayStart);
					String time_start = sb.toString();
					SHLogUtil.i("你好" , "选择的时间是" + time_start);
					if (mListener != null)
					{
						// mPosition is the value initView last received.
						mListener.onSubmit(mPosition , time_start);
					}

					mDialog.dismiss();
					break;

				default:
					break;
			}
		}
	};

	public static interface IDialogClickListener
	{
		/**
		 * 确认选择
		 *
		 * @param position
		 * @param date
		 */
		public void onSubmit(int position , String date);
	}
}
