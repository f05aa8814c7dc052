package emmo.app.common.view.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * 徽章挂靠在什么位置？
 */
public enum BadgeAnchor {
    /**
     * Declaration order sets each ordinal(), so reordering values changes any ordinal-based
     * result.
     */
    LEFT, // 外侧左
    TOP, // 外侧上
    RIGHT, // 外侧右
    BOTTOM, // 外侧下
    CONTENT_LEFT, // 内容边界线左边
    CONTENT_TOP, // 内容边界线上边
    CONTENT_RIGHT, // 内容边界线右边
    CONTENT_BOTTOM, // 内容边界线下边
    CENTER_X, // 水平居中
    CENTER_Y, // 垂直居中
    LEFT_EDGE_CENTER_X, // 外侧左
    TOP_EDGE_CENTER_Y, // 外侧上
    RIGHT_EDGE_CENTER_X, // 外侧右
    BOTTOM_EDGE_CENTER_Y, // 外侧下
}
