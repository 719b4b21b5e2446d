/*
 * Shows the user's profile screen as a fragment and sends taps on its rows to other screens.
 * Profile data comes from Hawk key-value storage: init fills the avatar, nickname and ID, and
 * onResume re-reads the avatar and nickname each time the fragment resumes. One click handler,
 * which ButterKnife wires to ten view ids, switches on the tapped id. Most cases open an activity
 * through the base-class helper. The service case first fetches a URL from the server through
 * LoginApi, and the privacy case builds an HTML agreement and hands it to WebActivity. The bound
 * views, the inherited context field and one LoginApi instance are the only state the methods
 * share.
 */
package cn.melbelia.dirvierwawa.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.LoginApi;
import cn.melbelia.dirvierwawa.dto.KefuDto;
import cn.melbelia.dirvierwawa.ui.auth.WebActivity;
import cn.melbelia.dirvierwawa.utils.ToastUtils;

import com.library.activity.BaseFragment;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;

/**
 * Every use of context here refers to a field inherited from BaseFragment, since this class
 * declares none; loading dialogs, schedulers, toolbar setup and screen launches all go through it.
 */
public class MineActivity extends BaseFragment {

    /**
     * ButterKnife injects the view fields below from the layout named by getViewId. Each stays
     * null until binding has run, so init, onResume and the click handler depend on binding having
     * happened first.
     */
    @BindView(R.id.title_toolbar)
    Toolbar titleToolbar;

    /**
     * Avatar image; both init and onResume load into it from the value stored under the avatar
     * key.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    /**
     * Nickname label, written in init and again on every resume.
     */
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * ID label; only init sets it, so it does not follow later changes to the stored ID while this
     * fragment instance lives.
     */
    @BindView(R.id.tv_id)
    TextView tvId;

    /**
     * Header row; its id is in the click list and opens PersonInfoActivity.
     */
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    /**
     * Row whose tap, through the tv_toy case, opens MyDollActivity.
     */
    @BindView(R.id.tv_toy)
    TextView tvToy;
    /**
     * Row whose tap, through the tv_doll case, opens DollCurrencyActivity.
     */
    @BindView(R.id.tv_doll)
    TextView tvDoll;

    /**
     * Row that opens IntegralActivity.
     */
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Row that opens MyAddressActivity.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Row that opens MessageCenterActivity.
     */
    @BindView(R.id.tv_chat)
    TextView tvChat;
    /**
     * Row that opens InviteFriendsActivity.
     */
    @BindView(R.id.tv_invite)
    TextView tvInvite;

    /**
     * Row that opens SettingActivity.
     */
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    /**
     * Row whose tap starts a network request before any screen opens, unlike the other rows.
     */
    @BindView(R.id.tv_service)
    TextView tvService;
    private String tag = "Tencentlogin";

    /**
     * Built once, when the fragment object is constructed, from the shared Http.http factory and
     * reused for every service-row tap; no new API object is made per click.
     */
    private LoginApi loginApi = Http.http.createApi(LoginApi.class);

    /**
     * Fills the header from Hawk without defaults, so a missing key gives null. A missing account2
     * value makes the ID label read the prefix followed by the text null, because Java string
     * concatenation turns a null reference into that word.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets the toolbar title through the inherited context helper setUnBackToolBar, using the
        // layout's title_toolbar.
        context.setUnBackToolBar(titleToolbar, "个人中心");
        String avatar = Hawk.get("avatar");
        String nickname = Hawk.get("nickname");
        // The ID shown comes from the account2 key, not from a key named id.
        String id = Hawk.get("account2");
        GlideUtil.loadAvatarPicture(avatar, ivHead);
        tvName.setText(nickname);
        // The prefix uses a full-width colon, so the label reads as that prefix directly followed
        // by the stored value with no extra space.
        tvId.setText("ID：" + id);
    }

    /**
     * Re-reads the avatar and nickname each time the fragment resumes, so values written to Hawk
     * while another screen was on top show on return. An empty-string default is used here, so a
     * missing key sets an empty name rather than passing null. The ID label is left as init set
     * it.
     */
    @Override
    public void onResume() {
        // The Fragment contract requires super.onResume to be called; Android throws if it is
        // skipped, so it stays first.
        super.onResume();
        String avatar = Hawk.get("avatar", "");
        String nickname = Hawk.get("nickname", "");

        // Runs on every resume, so the avatar image is reloaded even when the stored value has not
        // changed.
        GlideUtil.loadAvatarPicture(avatar, ivHead);
        tvName.setText(nickname);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Layout that every id in the BindView fields and the OnClick list must exist in. ButterKnife
     * binding fails for a required view that is absent, so removing a row from this layout means
     * removing it here too.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_mine;
    }

    /**
     * One handler for ten ids, and the switch has a case for each. An id added to the annotation
     * without a matching case is still wired, but its tap does nothing. tv_privacy has no field
     * and is only reachable through this list.
     */
    @OnClick({R.id.ll_head, R.id.tv_doll, R.id.tv_invite, R.id.tv_service, R.id.tv_setting,
            R.id.tv_integral,R.id.tv_toy, R.id.tv_address, R.id.tv_chat, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The only case that waits on the server before navigating; the screen opens from the
            // callback, not from this method.
            case R.id.tv_service:
                // The dialog is shown before the request and dismissed in both success and fail,
                // so each finished request clears it whichever way it ends.
                context.showLoadingDialog();
                // The response goes through the scheduler transform from context.applySchedulers
                // before RequestCallBack splits the outcome into success with the parsed KefuDto
                // or fail with an error code and message.
                loginApi.kefu()
                        .compose(context.applySchedulers())
                        .subscribe(new RequestCallBack<KefuDto>() {
                            @Override
                            public void success(KefuDto kefuDto) {
                                context.dismissLoadingDialog();
                                // Opens KeFuWebActivity with a fixed title and the URL taken from
                                // the response; nothing here checks that URL before passing it on.
                                KeFuWebActivity.open(context, "客服", kefuDto.getUrl());
                            }

                            @Override
                            public void fail(int errCode, String errMsg) {
                                context.dismissLoadingDialog();
                                // The error is reported through ToastUtils with both code and
                                // message; no retry is made, and the user can tap again to repeat
                                // the request.
                                ToastUtils.showToast(context, errCode, errMsg);
                            }
                        });
                break;
            case R.id.tv_integral:
                // Like the other plain navigation cases, it calls the base-class startActivity
                // with null as its first argument and the target class, and fetches nothing first.
                startActivity(null, IntegralActivity.class);
                break;
            // Builds the agreement text locally on every tap instead of loading it from a URL, so
            // changing the wording means editing the strings in this case.
            case R.id.tv_privacy:
                // User agreement as HTML, shown in a web page
                StringBuilder sb = new StringBuilder();
                // Each clause is its own append call. A single <br/> ends a line, and a pair
                // leaves a blank line before each numbered section heading, so a new clause should
                // keep the same pattern to match the rest. A few strings also end in \n, which
                // sits next to the <br/> that follows it.
                sb.append("特别提示")
                        .append("<br/>")
                        .append("<br/>")
                        .append("示例方网络服务企业（以下简称“示例方”）在此特别提醒您（用户）在注册成为用户之前，请认真阅读本《用户使用协议》（以下简称“协议”），确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。除非您接受本协议所有条款，否则您无权注册、登录或使用本协议所涉服务。您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。本协议约定示例方与用户之间关于“老司机抓娃娃”软件服务（以下简称“服务”）的权利义务。“用户”是指注册、登录、使用本服务的个人。本协议可由示例方随时更新，更新后的协议条款须由您重新确认是否接受，一旦您点击确认接受，则新的协议条款即代替原来的协议条款对双方具有法律约束力，如您点击不予接受新的协议条款，服务的部分功能的使用可能会受到限制。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("一、账号注册")
                        .append("<br/>")
                        .append("1、用户在使用本服务前需要注册一个“老司机抓娃娃”账号。“老司机抓娃娃”账号可使用微信或微信账号以外的其他账号注册，请用户使用尚未与“老司机抓娃娃”账号绑定、并绑有实名认证银行卡的微信账号，以及未被示例方根据本协议封禁的微信账号注册“老司机抓娃娃”账号。示例方可以根据用户需求或产品需要对账号注册和绑定的方式进行变更，而无须事先通知用户。")
                        .append("<br/>")
                        .append("2、鉴于“老司机抓娃娃”账号可能包含手机绑定注册方式，您同意老司机抓娃娃在注册时将使用您提供的手机号码及/或自动提取您的手机号码及自动提取您的手机设备识别码等信息用于注册。")
                        .append("<br/>")
                        .append("3、在用户注册及使用本服务时，老司机抓娃娃需要搜集能识别用户身份的个人信息以便老司机抓娃娃可以在必要时联系用户，或为用户提供更好的使用体验。老司机抓娃娃搜集的信息包括但不限于用户的微信昵称、性别、年龄、地址、所属行业、兴趣爱好、常出没的地方、个人说明等信息；老司机同意对这些信息的使用将受限于第三条用户个人隐私信息保护的约束。")
                        .append("<br/>")
                        .append("4、用户在注册账号及后续享有权利和履行义务过程中应系具有完全民事行为能力的自然人。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("二、服务内容")
                        .append("<br/>")
                        .append("1、本服务的具体内容由老司机抓娃娃根据实际情况提供，包括但不限于授权用户通过其账号进行登录、在线游戏、聊天、社交平台分享、充值、选择或者放弃邮寄实物、使用积分消费等。示例方可以对其提供的服务予以变更，且样例方提供的服务内容可能随时变更；用户将会收到老司机关于服务变更的通知。")
                        .append("<br/>")
                        .append("2、老司机抓娃娃提供的服务有免费服务与收费服务。用户使用“老司机抓娃娃”可不定时获得示例方赠送的虚拟货币，也可以通过付费方式购买收费服务，具体方式为：用户通过网上银行、支付宝或其他“老司机抓娃娃”平台提供的付费途径支付一定数额的人民币购买“老司机抓娃娃”平台的虚拟货币，然后根据示例方公布的资费标准以“老司机抓娃娃”平台货币购买用户欲使用的收费服务，从而获得收费服务使用权限。对于收费服务，示例方会在用户使用之前给予用户明确的提示，只有用户根据提示确认其同意按照前述支付方式支付费用并完成了支付行为，用户才能使用该等收费服务。支付行为的完成以银行或第三方支付平台生成“支付已完成”的确认通知为准。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("三、用户个人隐私信息保护")
                        .append("<br/>")
                        .append("1、用户在注册账号或使用本服务的过程中，可能需要填写或提交一些必要的信息，如法律法规、规章规范性文件（以下称“法律法规”）规定的需要填写的身份信息。如用户提交的信息不完整或不符合法律法规的规定，则用户可能无法使用本服务或在使用本服务的过程中受到限制。")
                        .append("2、个人隐私信息是指涉及用户个人身份或个人隐私的信息，比如，用户真实姓名、身份证号、手机号码、手机设备识别码、IP地址、用户聊天记录等信息。非个人隐私信息是指用户对本服务的操作状态以及使用习惯等明确且客观反映在示例方服务器端的基本记录信息、个人隐私信息范围外的其它普通信息，以及用户同意公开的上述隐私信息。")
                        .append("<br/>")
                        .append("3、尊重用户个人隐私信息的私有性是示例方的一贯制度，示例方将采取技术措施和其他必要措施，确保用户个人隐私信息安全，防止在本服务中收集的用户个人隐私信息泄露、毁损或丢失。在发生前述情形或者示例方发现存在发生前述情形的可能时，将及时采取补救措施。\n")
                        .append("<br/>")
                        .append("4、示例方未经用户同意不向任何第三方公开、透露用户个人隐私信息。但以下特定情形除外：")
                        .append("<br/>")
                        .append("(1)示例方根据法律法规规定或有权机关的指示提供用户的个人隐私信息；")
                        .append("<br/>")
                        .append("(2)由于用户将其用户密码告知他人或与他人共享注册账户与密码，由此导致的任何个人信息的泄漏，或其他非因示例方原因导致的个人隐私信息的泄露；")
                        .append("<br/>")
                        .append("(3)用户自行向第三方公开其个人隐私信息；")
                        .append("<br/>")
                        .append("(4)用户与示例方及示例方合作单位及关联方之间就用户个人隐私信息的使用公开达成约定，示例方因此向示例方合作单位及关联方公开用户个人隐私信息；")
                        .append("<br/>")
                        .append("(5)任何由于黑客攻击、电脑病毒侵入及其他不可抗力事件导致用户个人隐私信息的泄露。")
                        .append("<br/>")
                        .append("(1)示例方向用户及时发送重要通知，如软件更新、本协议条款的变更；")
                        .append("<br/>")
                        .append("(2)示例方内部进行审计、数据分析和研究等，以改进示例方的产品、服务和与用户之间的沟通；")
                        .append("<br/>")
                        .append("(3)依本协议约定，示例方管理、审查用户信息及进行处理措施；")
                        .append("<br/>")
                        .append("(4)适用法律法规规定的其他事项。 除上述事项外，如未取得用户事先同意，示例方不会将用户个人隐私信息使用于任何其他用途。")
                        .append("<br/>")
                        .append("6、用户确认，其肖像及声音信息为非个人隐私信息，用户成功注册“老司机抓娃娃”账号并授权“老司机抓娃娃”app使用前置摄像头及麦克风权限，视为确认授权示例方在法律法规允许的范围内提取、公开及使用用户的肖像及声音信息。如用户需要终止向其他用户公开其肖像或声音信息，可随时自行设置为不允许授权摄像头或麦克风。")
                        .append("<br/>")
                        .append("7、为了改善示例方的技术和服务，向用户提供更好的服务体验，示例方或可会在法律法规允许的范围内自行收集使用或向第三方提供用户的非个人隐私信息。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("四、内容规范")
                        .append("<br/>")
                        .append("1、本条所述内容是指用户使用本服务过程中所制作、上载、复制、发布、传播的任何内容，包括但不限于账号头像、名称、用户说明等注册信息及认证资料，或文字、语音等发送、回复或自动回复消息，以及其他使用账号或本服务所产生的内容。")
                        .append("<br/>")
                        .append("2、用户不得利用“老司机抓娃娃”账号或本服务制作、上载、复制、发布、传播如下法律、法规和政策禁止的内容：\n")
                        .append("<br/>")
                        .append("(1)反对宪法所确定的基本原则的；")
                        .append("<br/>")
                        .append("(2)危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；")
                        .append("<br/>")
                        .append("(3)损害国家荣誉和利益的；")
                        .append("<br/>")
                        .append("(4)煽动民族仇恨、民族歧视，破坏民族团结的；")
                        .append("<br/>")
                        .append("(5)破坏国家宗教政策，宣扬邪教和封建迷信的；")
                        .append("<br/>")
                        .append("(6)散布谣言，扰乱社会秩序，破坏社会稳定的；")
                        .append("<br/>")
                        .append("(7)散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的；")
                        .append("<br/>")
                        .append("(8)侮辱或者诽谤他人，侵害他人合法权益的；")
                        .append("<br/>")
                        .append("(9)含有法律、行政法规禁止的其他内容的信息。")
                        .append("<br/>")
                        .append("3、用户不得利用“老司机抓娃娃”账号或本服务制作、上载、复制、发布、传播如下干扰“老司机抓娃娃”正常运营，以及侵犯其他用户或第三方合法权益的内容：")
                        .append("<br/>")
                        .append("(1)含有任何性或性暗示的；")
                        .append("<br/>")
                        .append("(2)含有辱骂、恐吓、威胁内容的；")
                        .append("<br/>")
                        .append("(3)含有骚扰、垃圾广告、恶意信息、诱骗信息的；")
                        .append("<br/>")
                        .append("(4)涉及他人隐私、个人信息或资料的；")
                        .append("<br/>")
                        .append("(5)侵害他人名誉权、肖像权、知识产权、商业秘密等合法权利的；")
                        .append("<br/>")
                        .append("(6)含有其他干扰本服务正常运营和侵犯其他用户或第三方合法权益内容的信息。一经发现，即刻删除。必要时将对用户账户做封禁处理。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("五、使用规则")
                        .append("<br/>")
                        .append("1、用户在本服务中或通过本服务所传送、发布的任何内容并不反映或代表，也不得被视为反映或代表样例方的观点、立场或政策，示例方对此不承担任何责任，但法律法规另有规定的除外。")
                        .append("<br/>")
                        .append("2、用户不得利用“老司机抓娃娃”账号或本服务进行如下行为：")
                        .append("<br/>")
                        .append("(1)提交、发布虚假信息，或盗用他人头像或资料，冒充、利用他人名义的；")
                        .append("<br/>")
                        .append("(2)强制、诱导其他用户关注、点击链接页面或分享信息的；")
                        .append("<br/>")
                        .append("(3)盗刷游戏币、买卖游戏币、游戏造假、作弊的；")
                        .append("<br/>")
                        .append("(4)散布谣言、虚构事实、攻击官方、隐瞒真相以误导、欺骗他人的；")
                        .append("<br/>")
                        .append("(5)利用技术手段批量建立虚假账号的")
                        .append("<br/>")
                        .append("(6)利用“老司机抓娃娃”账号或本服务从事任何违法犯罪活动的；")
                        .append("<br/>")
                        .append("(7)制作、发布与以上行为相关的方法、工具，或对此类方法、工具进行运营或传播，无论这些行为是否为商业目的；")
                        .append("<br/>")
                        .append("(8)其他违反法律法规规定、侵犯其他用户合法权益、干扰“老司机抓娃娃”正常运营或软件未明示授权的行为。")
                        .append("<br/>")
                        .append("3、用户须对利用“老司机抓娃娃”账号或本服务传送信息的真实性、合法性、无害性、准确性、有效性等全权负责，与用户所传播的信息相关的任何法律责任由用户根据相关法律法规的规定自行承担。如因此给示例方或第三方造成损害的，用户应当依法予以赔偿。")
                        .append("<br/>")
                        .append("4、示例方提供的服务中可能包括广告，用户同意在使用过程中显示示例方和第三方供应商、合作伙伴提供的广告。除法律法规明确规定外，用户应自行对依该广告信息进行的交易负责，对用户因依该广告信息进行的交易或前述广告商提供的内容而遭受的损失或损害，根据相关法律法规的规定确定责任的承担主体和承担方式。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("六、账户与频道管理").append("<br/>")
                        .append("1、用户完成“老司机抓娃娃”账号的申请注册手续后，应自行承担其使用该账号的行为所产生的后果和责任。")
                        .append("<br/>")
                        .append("2、用户可以更改、删除“老司机抓娃娃”账户上的个人资料、传送内容等，但需注意，删除有关信息的同时也会删除用户储存在系统中的文字和图片。")
                        .append("<br/>")
                        .append("3、用户有责任妥善保管注册账号信息及账号密码的安全，用户同意在任何情况下不使用其他用户的账号或密码。在用户怀疑他人使用其账号或密码时，用户同意立即通知示例方。")
                        .append("<br/>")
                        .append("4、用户应遵守本协议的各项条款，正确、适当地使用本服务。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("七、数据存储")
                        .append("<br/>")
                        .append("1、示例方不对用户在本服务中相关数据的删除或储存失败负责，但示例方对该等删除或者存储失败存在过错的除外。")
                        .append("<br/>")
                        .append("2、用户可根据自己的需要自行备份本服务中的相关数据。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("八、风险承担")
                        .append("<br/>")
                        .append("用户理解并同意，“老司机抓娃娃”仅为用户提供信息分享、传送及获取的平台，用户必须为自己注册账号下的一切行为负责，包括用户所传送的任何内容以及由此产生的任何后果。用户应对“老司机抓娃娃”及本服务中的内容自行加以判断，并承担因使用内容而引起的所有风险，包括因对内容的正确性、完整性或实用性的依赖而产生的风险。如果用户发现任何人违反本协议约定或以其他不当的方式使用本服务，请立即向示例方举报或投诉，示例方将依本协议约定进行处理。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("九、知识产权声明")
                        .append("<br/>")
                        .append("1、除本服务中涉及广告的知识产权由相应广告商享有外，示例方在本服务中提供的内容（包括但不限于网页、文字、图片、音频、视频、图表等）的知识产权均归示例方所有，但用户在使用本服务前对自己发布的内容已合法取得知识产权的除外。")
                        .append("<br/>")
                        .append("2、除另有特别声明外，示例方提供本服务时所依托软件的著作权、专利权及其他知识产权均归示例方所有。")
                        .append("<br/>")
                        .append("3、示例方在本服务中所涉及的图形、文字或其组成，以及其他示例方标志及产品、服务名称（以下统称“示例方标识”），其著作权或商标权归样例方所有。未经示例方事先书面同意，用户不得将示例方标识以任何方式展示或使用或作其他处理，也不得向他人表明用户有权展示、使用、或其他有权处理示例方标识的行为。")
                        .append("<br/>")
                        .append("4、上述及其他任何示例方或相关广告商依法拥有的知识产权均受到法律保护，未经示例方或相关广告商书面许可，用户不得以任何形式进行使用或创造相关衍生作品。")
                        .append("<br/>")
                        .append("5、用户在“老司机抓娃娃”上传或发布的内容，用户应保证其为著作权人或已取得合法授权，并且该内容不会侵犯任何第三方的合法权益，如“老司机抓娃娃”拟以展示、推广及其他不为法律所禁止的方式使用上述内容的，在使用以前，“老司机抓娃娃”将与用户另行确认用户是否授权“老司机抓娃娃”使用上述内容。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("十、个人信息保护政策").append("<br/>")
                        .append("1、本个人信息保护政策是您使用一元抓娃娃的基础性文件，我们希望您在使用老司机抓娃娃前仔细阅读并明确您已经充分理解、接受本政策的内容，希望您可以根据自己的理解做出合适的选择。我们努力通过通俗的语言表述本个人信息保护政策中涉及的相关术语，并提供进一步说明的链接，以便您更好地理解。在我们更新本个人信息保护政策后（我们会及时提示您更新的情况）您继续使用我们的产品与/或服务，即意味着您同意本个人信息保护政策(含更新版本)内容，并且同意我们按照本个人信息保护政策收集、使用、保存和共享您的相关信息。")
                        .append("<br/>")
                        .append("2、本个人信息保护政策涉及的个人信息包括：基本信息（包括个人出生年月日、性别、居住地、个人电话号码、昵称、头像等）；个人位置信息；网络身份标识信息（包括系统账号）；个人上网记录（包括搜索记录、软件使用记录、点击记录）；个人常用设备信息（包括硬件型号、设备MAC地址、操作系统类型、软件列表唯一设备识别码（如IMEI/android ID/IDFA/OPENUDID/GUID、SIM卡IMSI信息等在内的描述个人常用设备基本情况的信息）；服务日志信息（包括浏览、点击查看、游戏记录、发货信息、发布信息、访问日期和时间）")
                        .append("<br/>")
                        .append("<br/>")
                        .append("十一、法律责任")
                        .append("<br/>")
                        .append("1、如果样例方发现或收到他人举报或投诉用户违反本协议约定的，样例方有权对相关内容，包括但不限于用户资料、弹幕内容、直播影像内容进行审查，并通知用户及时停止违约行为，如经通知用户仍不停止其违约行为的，则样例方有权视情节轻重对违规账号处以包括但不限于警告、账号封禁、功能封禁等措施，且通知用户处理结果。")
                        .append("<br/>")
                        .append("2、因违反用户使用协议被封禁的用户不会自动解封。可向“老司机爪娃娃”微信公众号或微博提交申诉，示例方将对申诉进行审查，如经审查用户申诉理由成立，示例方将及时停止处理措施。")
                        .append("<br/>")
                        .append("3、用户理解并同意，示例方有权依合理判断对违反有关法律法规或本协议规定的行为依法采取适当的法律行动，并依据法律法规保存有关信息向有关部门报告等。")
                        .append("<br/>")
                        .append("4、用户理解并同意，因用户违反法律法规及本协议约定，导致或产生的任何第三方主张的任何索赔、要求或损失，包括合理的律师费，用户应当予以赔偿。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("十二、不可抗力及其他免责事由\n")
                        .append("<br/>")
                        .append("1、用户理解并确认，在使用本服务的过程中，可能会遇到不可抗力等风险因素，使本服务发生中断。不可抗力是指不能预见、不能克服并不能避免且对一方或双方造成重大影响的客观事件，包括但不限于自然灾害如洪水、地震、瘟疫流行和风暴等以及社会事件如战争、动乱、政府行为等。出现上述情况时，示例方将努力在第一时间与相关单位配合，及时进行修复，但是由此给用户或第三方造成的损失，双方应根据法律法规的相关规定明确责任的承担主体和承担方式。")
                        .append("<br/>")
                        .append("2、本服务同大多数互联网服务一样，受包括但不限于用户原因、网络服务质量、社会环境等因素的差异影响，可能受到各种安全问题的侵扰，如他人利用用户的资料，造成现实生活中的骚扰；用户下载安装的其它软件或访问的其他网站中含有“特洛伊木马”等病毒，威胁到用户的计算机信息和数据的安全，继而影响本服务的正常使用等等。\n")
                        .append("<br/>")
                        .append("3、用户理解并确认，本服务存在因不可抗力、计算机病毒或黑客攻击、系统不稳定、用户所在位置、用户关机以及其他任何技术、互联网络、通信线路原因等造成的服务中断或不能满足用户要求的风险，因此导致的用户或第三方任何损失，示例方将根据法律法规的相关规定明确责任的承担主体和承担方式。\n")
                        .append("<br/>")
                        .append("4、用户理解并确认，在使用本服务过程中存在来自任何他人的包括误导性的、欺骗性的、威胁性的、诽谤性的、令人反感的或非法的信息，或侵犯他人权利的匿名或冒名的信息，以及伴随该等信息的行为，因此导致的用户或第三方的任何损失，示例方将根据法律法规的相关规定明确责任的承担主体和承担方式。\n")
                        .append("<br/>")
                        .append("5、用户理解并确认，示例方需要定期或不定期地对“老司机抓娃娃”平台或相关的设备进行检修或者维护，示例方应事先进行通告。")
                        .append("<br/>")
                        .append("6、对于用户使用“老司机抓娃娃”或本服务而遭受的利润损失，包括任何间接性、后果性、惩罚性、偶然性、特殊性或刑罚性的损害，双方应根据法律法规的相关规定明确责任的承担主体和承担方式。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("十三、账号注销")
                        .append("<br/>")
                        .append("注销老司机抓娃娃账号是不可恢复的操作，注销老司机抓娃娃账号后，用户将无法再以该账号登录和使用所有适用老司机抓娃娃账号体系的产品及服务（包括但不限于老司机抓娃娃），亦无法找回通过该账号添加或绑定的任何内容和信息，即使用户选择相同的手机号码再次注册账号并使用老司机抓娃娃相关产品及服务。")
                        .append("<br/>")
                        .append("为了避免给用户带来不便，在注销老司机抓娃娃账号之前请慎重考虑，如经慎虑后仍决定注销一元抓娃娃账号的，请务必先行仔细阅读并充分理解本《用户使用协议与隐私条款》中的账号注销内容，特别是加粗部分。")
                        .append("<br/>")
                        .append("1、账号注销后您应当承担的后果")
                        .append("<br/>")
                        .append("用户理解并同意，老司机抓娃娃账号一旦注销，自愿承担其所（可能）产生的所有后果，该等后果包括但不限于：")
                        .append("<br/>")
                        .append("(1)老司机抓娃娃账号注销后，您将无法再以该账号登陆/使用/继续使用老司机抓娃娃相关产品及服务；且该账号将无法被恢复，即使您在账号注销后以相同手机号码再次向示例方网络服务企业申请注册老司机抓娃娃账号，此时该账号将默认为新的注册账号。因此，我们善意地提醒您在申请注销前对需要备份的内容和信息提前自行做好备份。")
                        .append("<br/>")
                        .append("(2)老司机抓娃娃账号注销后，您曾通过该账号登录、使用示例方相关产品及服务下的所有内容、信息、数据、记录将会被删除或匿名化处理（但法律法规另有规定除外），前述内容、信息、数据、记录被删除或匿名化处理后您无法再检索、访问、传输、获取、继续使用和找回，也无权要求我们找回。该等内容、信息、数据或记录包括但不限于： 该账号下您的个人信息（包括但不限于头像、昵称、手机号码、实名信息、密码及其他个人信息等）；该账号下您曾发表或发布的所有内容（包括但不限于图片、音频、视频、评论、点赞、转发以及其他互动等）；该账号下的其他所有内容、信息、数据、记录。\n")
                        .append("<br/>")
                        .append("(3)老司机抓娃娃账号注销后，示例方公司将会对该账号下的全部权益（如有）做清除处理。您理解并同意通过注销老司机抓娃娃账号的方式放弃该账号在样例方相关产品及服务使用期间已产生但尚未消耗完毕的权益及未来可能产生的预期利益，该等权益或预期利益包括但不限于：游戏币、元气、抓中的商品、会员权益等。")
                        .append("<br/>")
                        .append("(4老司机抓娃娃账号一旦注销，您通过该账号与我们曾签署过的相关用户协议、其他权利义务文件将相应终止，除非样例方公司与您已约定继续有效或法律法规另有规定。")
                        .append("<br/>")
                        .append("(5)其他因老司机抓娃娃账号注销所（可能）产生的结果。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("十四、服务的变更、中断、终止")
                        .append("<br/>")
                        .append("1、鉴于网络服务的特殊性，用户同意示例方有权随时变更、中断或终止部分或全部的服务（包括收费服务）。示例方变更、中断或终止的服务，示例方应当在变更、中断或终止之前通知用户，并应向受影响的用户提供等值的替代性的服务；如用户不愿意接受替代性的服务，如果该用户已经向示例方支付费用，示例方应当按照该用户实际使用服务的情况扣除相应金额之后将剩余的费用退还用户。")
                        .append("<br/>")
                        .append("2、如发生下列任何一种情形，示例方有权变更、中断或终止向用户提供的免费服务或收费服务，而无需对用户或任何第三方承担任何责任：")
                        .append("<br/>")
                        .append("(1)根据法律规定用户应提交真实信息，而用户提供的个人资料不真实、或与注册时信息不一致又未能提供合理证明；")
                        .append("<br/>")
                        .append("(2)用户违反相关法律法规或本协议的约定；")
                        .append("<br/>")
                        .append("(3)按照法律规定或有权机关的要求；")
                        .append("<br/>")
                        .append("(4)出于安全的原因或其他必要的情形。")
                        .append("<br/>")
                        .append("<br/>")
                        .append("十五、其他\n")
                        .append("<br/>")
                        .append("1、示例方郑重提醒用户注意本协议中免除示例方责任和限制用户权利的条款，请用户仔细阅读，自主考虑风险。被监护人（包括限制民事行为能力人和无民事行为能力人）应在监护人的陪同下阅读本协议及履行本协议。")
                        .append("<br/>")
                        .append("2、本协议的效力、解释及纠纷的解决，适用于中华人民共和国法律。若用户和示例方之间发生任何纠纷或争议，首先应友好协商解决，协商不成的，用户同意将纠纷或争议提交示例方住所地有管辖权的人民法院管辖。")
                        .append("<br/>")
                        .append("3、本协议的任何条款无论因何种原因无效或不具可执行性，其余条款仍有效，对双方具有约束力。")
                        .append("<br/>");

                // Passes the finished markup itself, not a link, as the second argument to
                // WebActivity.startActivity, so the whole agreement travels with the launch call.
                WebActivity.startActivity(context, sb.toString());

                break;
            case R.id.tv_invite:
                // Opens the invite screen with the same null first argument as the other
                // navigation cases.
                startActivity(null, InviteFriendsActivity.class);
                break;
            case R.id.tv_chat:
                // Opens the message centre screen through the base helper.
                startActivity(null, MessageCenterActivity.class);
                break;
            case R.id.tv_address:
                // Opens the address screen through the base helper.
                startActivity(null, MyAddressActivity.class);
                break;
            case R.id.tv_toy:
                // The tv_toy row leads to MyDollActivity, while the tv_doll row below leads to a
                // different activity, so the row ids and target classes do not pair up by name.
                startActivity(null, MyDollActivity.class);
                break;
            case R.id.tv_doll:
                // Opens DollCurrencyActivity for the tv_doll row.
                startActivity(null, DollCurrencyActivity.class);
                break;
            case R.id.ll_head:
                // Tapping anywhere on the header row opens PersonInfoActivity. Any changes saved
                // there to the avatar or nickname in Hawk show here through onResume, but a
                // changed ID does not.
                startActivity(null, PersonInfoActivity.class);
                break;
            case R.id.tv_setting:
                // Last case; the switch has no default branch, so an id not matched above falls
                // through silently.
                startActivity(null, SettingActivity.class);
                break;
        }
    }
}
