/*
 * Collects the first step of creating a task: a task type, a title and a content text. When it
 * starts, it asks the presenter for the task-type dictionary, and the reply fills the type picker.
 * nextStep then checks the input and packs it with the intent extras into a map for
 * NewTask2Activity. An empty parentTaskId means a main task; any other value means a child task,
 * and a type passed in the intent is shown in advance. The type list and the dictionary list are
 * filled together so that the same index refers to the same entry.
 */
package drareza.com.cn.oa.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.drareza.oa.R;
import cn.com.pl.base.BaseBean;
import cn.com.pl.base.basePresenter.BasePresenter;
import cn.com.pl.base.baseView.BaseActivity;
import cn.com.pl.bean.AreaBean;
import cn.com.pl.bean.DictionaryBean;
import cn.com.pl.bean.TaskBasicRec;
import cn.com.pl.bean.TaskStepPath;
import cn.com.pl.util.EditTextUtils;
import cn.com.pl.util.Tool;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import drareza.com.cn.oa.adapter.PopupWindowListAdapter;
import drareza.com.cn.oa.adapter.TaskStepPathAdapter;
import drareza.com.cn.oa.task.persenter.NewTaskPresenter;
import drareza.com.cn.oa.task.view.INewTaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewTaskActivity extends BaseActivity<NewTaskPresenter> implements INewTaskView {

    @BindView(R.id.et_content )
    EditText etContent;

    @BindView(cn.com.pl.R.id.iv_back )
    ImageView ivBack;

    @BindView(R.id.et_title )
    EditText etTitle;

    @BindView(R.id.tv_task_type )
    TextView tvTaskType;

    @BindView(R.id.rc_task_path )
    RecyclerView rcTaskPath;

    @BindView(R.id.ll_task_type )
    LinearLayout llTaskType;

    @BindView(R.id.ll_back )
    LinearLayout llBack;

    @BindView(R.id.tv_toolbar_title )
    TextView tvToolbarTitle;

    @BindView(R.id.tv_more )
    TextView tvMore;


    private OptionsPickerView pvOptions;
    /**
     * The four values below come from intent extras in initData and are copied into the params map
     * in nextStep without any change.
     */
    private String mTaskGrade;
    private String parentTaskId;
    private String ancestorId;
    private String defaultTaskType;


    /**
     * Area names are appended each time actionQueryAreas receives a non-empty list.
     */
    private List<String> mOptionsItems;
    /**
     * Holds the dictionary names in the same order as dictionaryListBeanList, so index i in one
     * list matches index i in the other; nextStep depends on this to turn the chosen name into an
     * id.
     */
    private List<String> taskTypeOptions;
    private String taskTitle;
    private String taskContent;
    /**
     * Stays null until the first dictionary reply arrives, and nextStep rejects the form while it
     * is null.
     */
    private List<DictionaryBean.DictionaryListBean> dictionaryListBeanList;
    private TaskStepPathAdapter taskPathAdapter;


    @Override
    protected NewTaskPresenter getChildPresenter() {
        return new NewTaskPresenter(this,this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_task;
    }

    @Override
    public void initView() {
        super.initView();
        // This title is only the first value shown, because initData sets the title again from
        // parentTaskId.
        tvToolbarTitle.setText("创建主任务");
        tvMore.setText("下一步");
        ivBack.setImageResource(cn.com.pl.R.mipmap.topbar_icon_back);

        rcTaskPath.setVisibility(View.VISIBLE);
        rcTaskPath.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcTaskPath.setLayoutManager(linearLayoutManager);
        // The adapter starts empty, and setNewData below replaces its data with the three step
        // labels shown side by side.
        taskPathAdapter = new TaskStepPathAdapter(new ArrayList<>());
        rcTaskPath.setAdapter(taskPathAdapter);

        List<TaskStepPath> pathList = new ArrayList<>();
        pathList.add(new TaskStepPath(0,"创建任务内容"));
        pathList.add(new TaskStepPath(0,"任务其他信息"));
        pathList.add(new TaskStepPath(0,"产值/其他"));
        taskPathAdapter.setNewData(pathList);


    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives null, and the TextUtils.isEmpty checks treat null the same as an
        // empty string.
        mTaskGrade = getIntent().getStringExtra("task_grade");
        parentTaskId = getIntent().getStringExtra("parentTaskId");
        ancestorId = getIntent().getStringExtra("ancestorId");
        defaultTaskType = getIntent().getStringExtra("task_type");


        taskTypeOptions = new ArrayList<>();
        mOptionsItems = new ArrayList<>();
        if (TextUtils.isEmpty(parentTaskId)){
            tvToolbarTitle.setText("创建主任务");
        }else{
            tvToolbarTitle.setText("添加子任务");
            if (!TextUtils.isEmpty(defaultTaskType)){
                // This text only passes nextStep if it also matches one of the dictionary names;
                // otherwise typeIndex is -1 and the user must pick a type again.
                tvTaskType.setText(defaultTaskType);
            }

        }
        // The reply arrives through actionQueryDictionary, and until then the type dialog has an
        // empty list.
        queryDictionary();


    }

    @Override
    public void initListener() {
        super.initListener();
        // All three views share this activity as listener, and onClick tells them apart by
        // comparing the view reference.
        llBack.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llTaskType.setOnClickListener(this);

        EditTextUtils.ResolvingSlidingConflict(etContent);
    }

    /**
     * Shows a dialog at the bottom of the screen listing the options. A tap writes the chosen
     * string into tvTarget and closes the dialog, and cancel closes it without a change. The
     * dialog reads the live list, so it shows whatever the dictionary reply has put there so far.
     */
    private void showNiceDialog(TextView tvTarget,List<String> options){
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_list_meun)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView rcOptions = holder.getView(R.id.rc_pop_list);
                        rcOptions.setHasFixedSize(true);
                        rcOptions.setLayoutManager(new LinearLayoutManager(NewTaskActivity.this));
                        PopupWindowListAdapter popupWindowListAdapter = new PopupWindowListAdapter(NewTaskActivity.this,options);
                        rcOptions.setAdapter(popupWindowListAdapter);
                        popupWindowListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            tvTarget.setText(options.get(position));
                            dialog.dismiss();
                        });

                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());


                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llBack){
            finish();
        }else if (v == llTaskType){
            showNiceDialog(tvTaskType,taskTypeOptions);
        }else if (v == tvMore ){
            nextStep();
        }
    }

    /**
     * The checks run in order and stop at the first failure, each with a toast: type still set to
     * the placeholder, then title length, then empty content, then a type that is not in the
     * dictionary.
     */
    private void nextStep() {
        taskTitle = etTitle.getText().toString();
        taskContent = etContent.getText().toString();

        if (tvTaskType.getText().equals("请选择")){
            Toast.makeText(NewTaskActivity.this,"请设置任务类型",Toast.LENGTH_SHORT).show();
            return;
        }

        // Length counts characters without trimming, so "ab" fails while "abc" or even three
        // spaces pass.
        if (taskTitle.length()<3) {
            Toast.makeText(NewTaskActivity.this,"任务标题不可少于3个字",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(taskContent)) {
            Toast.makeText(NewTaskActivity.this,"任务内容不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        Bundle bundle  = new Bundle();
        HashMap<String,String> params = new HashMap<>();
        // "1" marks a main task and "2" a child task, chosen the same way as the toolbar title in
        // initData.
        params.put("taskType",TextUtils.isEmpty(parentTaskId)?"1":"2");
        // Gives -1 when the dictionary has not arrived or the shown text is not among the names,
        // for example a default type from the intent that the dictionary lacks.
        int typeIndex = dictionaryListBeanList == null ? -1 : taskTypeOptions.indexOf(tvTaskType.getText().toString());
        if (typeIndex < 0){
            Toast.makeText(NewTaskActivity.this,"请设置任务类型",Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the dictionary id of the chosen type, not its name, found at the same index as the
        // name.
        params.put("taskFuckType",String.valueOf(dictionaryListBeanList.get(typeIndex).getId()));
        params.put("taskTitle",taskTitle);
        params.put("taskContent",taskContent);
        // These may be null when the extras were missing; HashMap accepts null values.
        params.put("taskGrade",mTaskGrade);
        params.put("parentTaskId",parentTaskId);
        params.put("ancestorId",ancestorId);
        // The map can be put in the Bundle because HashMap is Serializable.
        bundle.putSerializable("TASK_PARAMS", params);
        jump(NewTask2Activity.class,bundle,false);
    }

    @Override
    public void actionQueryTaskBasic(TaskBasicRec taskBasicRec, BasePresenter.RequestMode requestMode) {
    }

    @Override
    public void actionNewTasks(BaseBean baseBean, BasePresenter.RequestMode requestMode) {
        // Closes the screen once a create-task reply arrives.
        finish();
    }

    /**
     * 查询字典接口
     */
    private void queryDictionary() {
        Map<String, String> pramas = new HashMap<>();
        pramas.put("Request-Id",Tool.getRequestId());
        pramas.put("dictType","TASK_TYPE");


        // The string tag names the request for the presenter; the result comes back in
        // actionQueryDictionary.
        mPresenter.requestDate(pramas, BasePresenter.RequestMode.FRIST, "queryDictionary");
    }

    @Override
    public void actionQueryDictionary(DictionaryBean dictionaryBean, BasePresenter.RequestMode mode) {
        // The options are cleared and rebuilt from the new list, so a repeated reply does not add
        // duplicates; a null list leaves the options empty and the field null.
        dictionaryListBeanList = dictionaryBean.getDictionaryList();
        taskTypeOptions.clear();
        if (dictionaryListBeanList !=null && dictionaryListBeanList.size()>0){
            for (int i = 0; i < dictionaryListBeanList.size(); i++) {
                taskTypeOptions.add(dictionaryListBeanList.get(i).getName());
            }
        }
    }



    /**
     * 查询地区
     */
    private void queryAreas() {
        Map<String,String> headParams = new HashMap<>();
        headParams.put("Request-Id",Tool.getRequestId());

        mPresenter.requestDate(headParams, BasePresenter.RequestMode.FRIST, "queryAreas");
    }

    @Override
    public void actionQueryAreas(AreaBean areaBean, BasePresenter.RequestMode mode) {
        // Does nothing when the area list is null or empty.
        if (areaBean.getAreaList() !=null&&areaBean.getAreaList().size()>0){
            for (int i = 0; i < areaBean.getAreaList().size(); i++) {
                mOptionsItems.add(areaBean.getAreaList().get(i).getAreaName());
            }
            pvOptions.setPicker(mOptionsItems);
        }


    }



}
