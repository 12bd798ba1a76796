/*
 * Drives a calendar header and a one-row horizontal strip of jieQiList items. The year and month
 * labels start at the calendar's current date and follow its month and year change callbacks, and
 * a selected date is kept in myCalendar. The title bar's left button scrolls back to today. The
 * right button toggles the year picker and, on close, returns to the kept date or to today. The
 * strip's adapter is built from a config and relaid out by Main3LayoutObserver, and an
 * information-flow ad is loaded into binding.flAd on every resume.
 */
package com.evraria.module_main.fragment

import android.annotation.SuppressLint
import android.view.View
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelFragment
import com.evraria.lib_base.model.BindViewAdapterConfig
import com.evraria.lib_base.utils.glide
import com.evraria.lib_user.utils.AppUsersInfoUtils
import com.evraria.module_main.databinding.FragmentMainTwoBinding
import com.evraria.module_main.databinding.Jieqi24RyItemBinding
import com.evraria.module_main.entity.JieQiEntity
import com.evraria.module_main.jieQiList
import com.pangolin.lib_gromore_ad.config.CSJAdMangeHolder
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class Main3Fragment : BaseViewModelFragment<FragmentMainTwoBinding, BaseViewModel>() {
    override fun createViewBinding(): FragmentMainTwoBinding {
        return FragmentMainTwoBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * The last date passed to onCalendarSelect; it stays null until one arrives, and while null
     * the right button goes to today instead.
     */
    var myCalendar: Calendar? = null

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        binding.tvYear.text = binding.calendarView.curYear.toString()
        binding.tvMonth.text = binding.calendarView.curMonth.toString()
        // Paging from the last month of one year to the first month of the next changes both
        // values, so both labels are set here.
        binding.calendarView.setOnMonthChangeListener{ year, month ->
            binding.tvYear.text = year.toString()
            binding.tvMonth.text = month.toString()
        }
        binding.calendarView.setOnYearChangeListener(object : CalendarView.OnYearChangeListener {
            override fun onYearChange(year: Int) {

                binding.tvYear.text = year.toString()
            }
        })
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            // Out-of-range dates are ignored and leave myCalendar unchanged.
            override fun onCalendarOutOfRange(calendar: Calendar) {
            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
               myCalendar = calendar
            }
        })
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {

                    binding.calendarView.scrollToCurrent(true)
            }

            override fun onRightClick(titleBar: TitleBar) {

                // Closing the picker scrolls back to the kept date, so the month view returns to
                // where the user was; with nothing selected, it goes to today.
                if (binding.calendarView.isYearSelectLayoutVisible) {
                    binding.calendarView.closeYearSelectLayout()
                    if (myCalendar != null) {
                        binding.calendarView.scrollToCalendar(
                            myCalendar!!.year,
                            myCalendar!!.month,
                            myCalendar!!.day,
                            true
                        )
                    } else {
                        binding.calendarView.scrollToCurrent(true)
                    }
                }else{
                    //显示年视图
                    binding.calendarView.showYearSelectLayout(binding.calendarView.curYear)
                }

            }
        })

        binding.ry.apply {
            val initList:MutableList<JieQiEntity> = mutableListOf()
            val config = BindViewAdapterConfig<Jieqi24RyItemBinding, JieQiEntity>().apply {
                onBindView{ viewBinding, itemData, position, selectPosition ->

                    viewBinding.image.glide(itemData.image)
                    viewBinding.text.text = itemData.text
                    // name needs text of at least two characters: "abcd" gives "ab", while a
                    // shorter text makes substring throw.
                    viewBinding.name.text = itemData.text.substring(0,2)

                }
                // One row, so items scroll sideways.
                this.layoutManger = StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL)
            }
            val bindAdapter = Main3BindAdapter(config)
            adapter = bindAdapter
            bindAdapter.refreshData(initList)
            // switches the layout manager whenever the adapter reports a data-list change
            bindAdapter.obDataList.observe(viewLifecycleOwner, Observer<Boolean>(Main3LayoutObserver(this, config)))
            bindAdapter.refreshData(jieQiList)

        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad load is called again each time the fragment returns to
        // the foreground.
        CSJAdMangeHolder.loadInformationFlowAd(requireActivity(),binding.flAd,"MainTwoFragment",AppUsersInfoUtils.isVip())


    }
}
