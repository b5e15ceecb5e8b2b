/*
 * Holds the parsed detail of one course: DataBean with course-level values, a list of sections
 * (DataUnitBean) and, inside each section, its lessons (DataSubBean). Gson fills the fields from
 * the JSON keys, most of them as strings, and the getters turn those strings into numbers on every
 * call. A null or empty string reads as 0, or as 1 for getDomain and getClassificationType. Any
 * other string that is not a plain decimal integer in range throws NumberFormatException. Section
 * rows report item type 0 and lesson rows item type 1, so one multi-type list can hold both.
 */
package com.client.ytkorean.netschool.module.my;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Adds no members of its own; it binds BaseDataT's type argument to DataBean and makes the wrapper
 * Serializable, as are the three nested classes.
 */
public class MyCourseDetailBean extends BaseDataT<MyCourseDetailBean.DataBean> implements Serializable {
    /**
     * Course-level values. Counts, ids, times and codes stay as the raw JSON strings and are
     * converted only in the getters, so a bad value does not fail Gson parsing but fails when its
     * getter is called.
     */
    public static class DataBean implements Serializable {
        @SerializedName("applyNum")
        public String applyNum;
        @SerializedName("coerceSign")
        public String coerceSign;
        @SerializedName("collectNum")
        public String collectNum;
        /**
         * An int that Gson fills during parsing, unlike the string fields, so a missing key leaves
         * 0 and the getter does no conversion.
         */
        @SerializedName("commotidyId")
        public int commotidyId;
        @SerializedName("contractStatus")
        public String contractStatus;
        @SerializedName("courseIntroUrl")
        public String courseIntroUrl;
        @SerializedName("courseIntroduce")
        public String courseIntroduce;
        @SerializedName("courseName")
        public String courseName;
        @SerializedName("lastLessonId")
        public String lastLessonId;
        @SerializedName("lastLessonNumber")
        public String lastLessonNumber;
        @SerializedName("lastLessonTime")
        public String lastLessonTime;
        @SerializedName("lessonTotalNum")
        public String lessonTotalNum;
        /**
         * Null when the key is absent; getSections returns that null as it is.
         */
        @SerializedName("sections")
        public List<DataUnitBean> sections;
        @SerializedName("status")
        public String status;
        @SerializedName("studyingNum")
        public String studyingNum;

        /**
         * Parsed as long, so "3000000000" returns 3000000000 where an int parse would throw;
         * "1,200" throws because parseLong accepts no separators.
         */
        public long getApplyNum() {
            if (TextUtils.isEmpty(applyNum)) {
                return 0L;
            }
            return Long.parseLong(applyNum);
        }

        /**
         * Uses Android's TextUtils for the empty check, where most getters here use the imported
         * one; "1" returns 1, while " 1" throws because parseInt does not trim spaces.
         */
        public int getCoerceSign() {
            if (android.text.TextUtils.isEmpty(coerceSign)) {
                return 0;
            }
            return Integer.parseInt(coerceSign);
        }

        /**
         * Parsed as int: "2147483647" is the largest value that works and "2147483648" throws,
         * though the long-based counts in this class accept it.
         */
        public int getCollectNum() {
            if (TextUtils.isEmpty(collectNum)) {
                return 0;
            }
            return Integer.parseInt(collectNum);
        }

        public int getCommotidyId() {
            return commotidyId;
        }

        /**
         * Uses Android's TextUtils, like getCoerceSign. A missing or empty status and an explicit
         * "0" both return 0, so callers cannot tell them apart.
         */
        public int getContractStatus() {
            if (android.text.TextUtils.isEmpty(contractStatus)) {
                return 0;
            }
            return Integer.parseInt(contractStatus);
        }

        public String getCourseIntroUrl() {
            return courseIntroUrl;
        }

        public String getCourseIntroduce() {
            return courseIntroduce;
        }

        public String getCourseName() {
            return courseName;
        }

        /**
         * Read as long; "-5" parses to -5 because a leading sign is accepted, and only a null or
         * empty string takes the 0L default.
         */
        public long getLastLessonId() {
            if (TextUtils.isEmpty(lastLessonId)) {
                return 0L;
            }
            return Long.parseLong(lastLessonId);
        }

        /**
         * "07" parses to 7, since leading zeros are accepted.
         */
        public int getLastLessonNumber() {
            if (TextUtils.isEmpty(lastLessonNumber)) {
                return 0;
            }
            return Integer.parseInt(lastLessonNumber);
        }

        /**
         * Returned exactly as parsed, with no unit conversion, and parsed again from the string on
         * every call rather than cached.
         */
        public long getLastLessonTime() {
            if (TextUtils.isEmpty(lastLessonTime)) {
                return 0L;
            }
            return Long.parseLong(lastLessonTime);
        }

        /**
         * "12.0" throws NumberFormatException, so the total must arrive as a whole-number string.
         */
        public int getLessonTotalNum() {
            if (TextUtils.isEmpty(lessonTotalNum)) {
                return 0;
            }
            return Integer.parseInt(lessonTotalNum);
        }

        public List<DataUnitBean> getSections() {
            return sections;
        }

        public int getStatus() {
            if (TextUtils.isEmpty(status)) {
                return 0;
            }
            return Integer.parseInt(status);
        }

        /**
         * A long parse like getApplyNum, so counts beyond int range still fit; a missing value
         * reads as 0L.
         */
        public long getStudyingNum() {
            if (TextUtils.isEmpty(studyingNum)) {
                return 0L;
            }
            return Long.parseLong(studyingNum);
        }

        /**
         * The string setters store the value unchecked; "abc" is accepted here and only fails with
         * NumberFormatException when the matching getter parses it.
         */
        public void setApplyNum(String applyNum) {
            this.applyNum = applyNum;
        }

        public void setCoerceSign(String coerceSign) {
            this.coerceSign = coerceSign;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        /**
         * Takes an int directly, so nothing is parsed later.
         */
        public void setCommotidyId(int commotidyId) {
            this.commotidyId = commotidyId;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public void setCourseIntroUrl(String courseIntroUrl) {
            this.courseIntroUrl = courseIntroUrl;
        }

        public void setCourseIntroduce(String courseIntroduce) {
            this.courseIntroduce = courseIntroduce;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setLastLessonId(String lastLessonId) {
            this.lastLessonId = lastLessonId;
        }

        public void setLastLessonNumber(String lastLessonNumber) {
            this.lastLessonNumber = lastLessonNumber;
        }

        public void setLastLessonTime(String lastLessonTime) {
            this.lastLessonTime = lastLessonTime;
        }

        public void setLessonTotalNum(String lessonTotalNum) {
            this.lessonTotalNum = lessonTotalNum;
        }

        /**
         * Keeps a reference to the given list, so later changes to that list show through
         * getSections.
         */
        public void setSections(List<DataUnitBean> sections) {
            this.sections = sections;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStudyingNum(String studyingNum) {
            this.studyingNum = studyingNum;
        }

        /**
         * One section row: an expandable item whose sub-items are DataSubBean lessons. The JSON
         * carries the lessons under the lessons key. The count in lessonNum is a separate string
         * and is never checked against the size of that list.
         */
        public static class DataUnitBean extends AbstractExpandableItem<DataUnitBean.DataSubBean> implements Serializable, MultiItemEntity {
            @SerializedName("lessonNum")
            public String lessonNum;
            @SerializedName("lessons")
            public List<DataSubBean> lessons;
            @SerializedName("sectionId")
            public String sectionId;
            @SerializedName("sectionName")
            public String sectionName;
            /**
             * Has no SerializedName, so Gson reads it from a sectionNum key if the JSON has one;
             * otherwise it stays 0 until setSectionNum is called.
             */
            public int sectionNum;

            public int getLessonNum() {
                if (TextUtils.isEmpty(lessonNum)) {
                    return 0;
                }
                return Integer.parseInt(lessonNum);
            }

            public List<DataSubBean> getLessons() {
                return lessons;
            }

            /**
             * Parsed as long here but as int in DataSubBean.getSectionId, so "3000000000" works
             * for a section and throws when read from one of its lessons.
             */
            public long getSectionId() {
                if (TextUtils.isEmpty(sectionId)) {
                    return 0L;
                }
                return Long.parseLong(sectionId);
            }

            public String getSectionName() {
                return sectionName;
            }

            public int getSectionNum() {
                return sectionNum;
            }

            public void setLessonNum(String lessonNum) {
                this.lessonNum = lessonNum;
            }

            public void setLessons(List<DataSubBean> lessons) {
                this.lessons = lessons;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public void setSectionNum(int sectionNum) {
                this.sectionNum = sectionNum;
            }

            /**
             * Type 0 marks a section row, and DataSubBean's getItemType returns 1, so the two
             * values keep the rows apart in one list.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            /**
             * Fixed at 0, so every section is a top-level row.
             */
            @Override
            public int getLevel() {
                return 0;
            }

            /**
             * One lesson row. Several fields have names other than their JSON keys: endTime
             * becomes endDate, startTime becomes startDate, name becomes subTitle, courseName
             * becomes title, number becomes lessonsIndex and isConllect becomes isCollect. The
             * SerializedName values, not the field names, must match the server keys, so renaming
             * a field keeps parsing as it is, but editing an annotation changes which key is read.
             */
            public static class DataSubBean implements Serializable, MultiItemEntity {
                @SerializedName("actualEndTime")
                public String actualEndTime;
                @SerializedName("actualStartTime")
                public String actualStartTime;
                @SerializedName("cancelRequestTime")
                public String cancelRequestTime;
                @SerializedName("chatUrl")
                public String chatUrl;
                @SerializedName("classificationType")
                public String classificationType;
                @SerializedName("consentTime")
                public String consentTime;
                @SerializedName("courseAuthLevel")
                public String courseAuthLevel;
                @SerializedName("courseId")
                public String courseId;
                @SerializedName("courseUrl")
                public String courseUrl;
                @SerializedName("createTime")
                public String createTime;
                @SerializedName("ctype")
                public String ctype;
                @SerializedName("domain")
                public String domain;
                @SerializedName("eccId")
                public String eccId;
                @SerializedName("endTime")
                public String endDate;
                @SerializedName("evaluate")
                public String evaluate;
                @SerializedName("id")
                public String id;
                @SerializedName("imageUrl")
                public String imageUrl;
                @SerializedName("isAuthorization")
                public String isAuthorization;
                @SerializedName("isConllect")
                public String isCollect;
                @SerializedName("lessonType")
                public String lessonType;
                /**
                 * The only numeric field in this class that Gson fills directly as a long, so
                 * there is no empty-string default and a missing key leaves 0.
                 */
                @SerializedName("number")
                public long lessonsIndex;
                @SerializedName("orderCode")
                public String orderCode;
                @SerializedName("progress")
                public String progress;
                @SerializedName("recordUrl")
                public String recordUrl;
                @SerializedName("sectionId")
                public String sectionId;
                @SerializedName("showPlayback")
                public String showPlayback;
                @SerializedName("startTime")
                public String startDate;
                @SerializedName("status")
                public String status;
                @SerializedName("name")
                public String subTitle;
                @SerializedName("teacherComment")
                public String teacherComment;
                @SerializedName("teacherIcon")
                public String teacherIcon;
                @SerializedName("teacherPic")
                public String teacherPic;
                @SerializedName("tid")
                public String tid;
                @SerializedName("courseName")
                public String title;
                @SerializedName("uid")
                public String uid;
                @SerializedName("zuid")
                public String zuid;

                /**
                 * A null or empty actualEndTime returns 0L; "1600" returns 1600 with no unit
                 * conversion.
                 */
                public long getActualEndTime() {
                    if (TextUtils.isEmpty(actualEndTime)) {
                        return 0L;
                    }
                    return Long.parseLong(actualEndTime);
                }

                /**
                 * Parsed as long; the actual start and end times are read independently and never
                 * checked against each other.
                 */
                public long getActualStartTime() {
                    if (TextUtils.isEmpty(actualStartTime)) {
                        return 0L;
                    }
                    return Long.parseLong(actualStartTime);
                }

                /**
                 * Read as long, with the 0L default for a missing or empty value.
                 */
                public long getCancelRequestTime() {
                    if (TextUtils.isEmpty(cancelRequestTime)) {
                        return 0L;
                    }
                    return Long.parseLong(cancelRequestTime);
                }

                public String getChatUrl() {
                    return chatUrl;
                }

                /**
                 * Defaults to 1, not 0, when the string is null or empty, as getDomain does; "0"
                 * still returns 0, so a 0 here only comes from an explicit value.
                 */
                public int getClassificationType() {
                    if (TextUtils.isEmpty(classificationType)) {
                        return 1;
                    }
                    return Integer.parseInt(classificationType);
                }

                public long getConsentTime() {
                    if (TextUtils.isEmpty(consentTime)) {
                        return 0L;
                    }
                    return Long.parseLong(consentTime);
                }

                /**
                 * Parsed as int with the usual 0 default; a value such as "2.5" throws.
                 */
                public int getCourseAuthLevel() {
                    if (TextUtils.isEmpty(courseAuthLevel)) {
                        return 0;
                    }
                    return Integer.parseInt(courseAuthLevel);
                }

                /**
                 * Returned as a long, while getSectionId in this class returns an int; "" gives
                 * 0L.
                 */
                public long getCourseId() {
                    if (TextUtils.isEmpty(courseId)) {
                        return 0L;
                    }
                    return Long.parseLong(courseId);
                }

                public String getCourseUrl() {
                    return courseUrl;
                }

                public long getCreateTime() {
                    if (TextUtils.isEmpty(createTime)) {
                        return 0L;
                    }
                    return Long.parseLong(createTime);
                }

                /**
                 * Parsed as int; an empty ctype gives 0, the same as an explicit "0".
                 */
                public int getCtype() {
                    if (TextUtils.isEmpty(ctype)) {
                        return 0;
                    }
                    return Integer.parseInt(ctype);
                }

                /**
                 * An empty value defaults to 1, the same rule as
                 * ContractListBean.DataBean.getDomain; "2" returns 2.
                 */
                public int getDomain() {
                    if (TextUtils.isEmpty(domain)) {
                        return 1;
                    }
                    return Integer.parseInt(domain);
                }

                public String getEccId() {
                    return eccId;
                }

                /**
                 * Parses the value Gson took from the endTime key; an empty value gives 0L.
                 */
                public long getEndDate() {
                    if (TextUtils.isEmpty(endDate)) {
                        return 0L;
                    }
                    return Long.parseLong(endDate);
                }

                /**
                 * "-1" returns -1; only null or empty reads as 0.
                 */
                public int getEvaluate() {
                    if (TextUtils.isEmpty(evaluate)) {
                        return 0;
                    }
                    return Integer.parseInt(evaluate);
                }

                /**
                 * Parsed as long from the id key; this lesson id and courseId are separate values.
                 */
                public long getId() {
                    if (TextUtils.isEmpty(id)) {
                        return 0L;
                    }
                    return Long.parseLong(id);
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                /**
                 * Returned as an int, not a boolean, and passed through unchanged, so "2" returns
                 * 2 and callers decide what each value means.
                 */
                public int getIsAuthorization() {
                    if (TextUtils.isEmpty(isAuthorization)) {
                        return 0;
                    }
                    return Integer.parseInt(isAuthorization);
                }

                /**
                 * Parses the string Gson took from the isConllect key; an empty value gives 0.
                 */
                public int getIsCollect() {
                    if (TextUtils.isEmpty(isCollect)) {
                        return 0;
                    }
                    return Integer.parseInt(isCollect);
                }

                public int getLessonType() {
                    if (TextUtils.isEmpty(lessonType)) {
                        return 0;
                    }
                    return Integer.parseInt(lessonType);
                }

                /**
                 * Returns the long Gson parsed from the number key, with no conversion.
                 */
                public long getLessonsIndex() {
                    return lessonsIndex;
                }

                /**
                 * Parsed as int, so an order code above 2147483647 throws NumberFormatException,
                 * while shorter codes parse normally.
                 */
                public int getOrderCode() {
                    if (TextUtils.isEmpty(orderCode)) {
                        return 0;
                    }
                    return Integer.parseInt(orderCode);
                }

                /**
                 * Returned as the raw string, not parsed, so it may be null or any text.
                 */
                public String getProgress() {
                    return progress;
                }

                public String getRecordUrl() {
                    return recordUrl;
                }

                /**
                 * Parsed as int; a value beyond 2147483647 throws here.
                 */
                public int getSectionId() {
                    if (TextUtils.isEmpty(sectionId)) {
                        return 0;
                    }
                    return Integer.parseInt(sectionId);
                }

                public int getShowPlayback() {
                    if (TextUtils.isEmpty(showPlayback)) {
                        return 0;
                    }
                    return Integer.parseInt(showPlayback);
                }

                /**
                 * Parses the value Gson took from the startTime key; an empty value gives 0L.
                 */
                public long getStartDate() {
                    if (TextUtils.isEmpty(startDate)) {
                        return 0L;
                    }
                    return Long.parseLong(startDate);
                }

                public int getStatus() {
                    if (TextUtils.isEmpty(status)) {
                        return 0;
                    }
                    return Integer.parseInt(status);
                }

                /**
                 * Returns the value of the name key.
                 */
                public String getSubTitle() {
                    return subTitle;
                }

                /**
                 * Parsed as int, so only a numeric string works: text such as "good" throws
                 * NumberFormatException, while null or empty gives 0.
                 */
                public int getTeacherComment() {
                    if (TextUtils.isEmpty(teacherComment)) {
                        return 0;
                    }
                    return Integer.parseInt(teacherComment);
                }

                public String getTeacherIcon() {
                    return teacherIcon;
                }

                public String getTeacherPic() {
                    return teacherPic;
                }

                public String getTid() {
                    return tid;
                }

                /**
                 * Returns the value of the courseName key, not the name key.
                 */
                public String getTitle() {
                    return title;
                }

                public String getUid() {
                    return uid;
                }

                public String getZuid() {
                    return zuid;
                }

                /**
                 * The lesson setters also store raw strings without checking them; a value is
                 * parsed, and can fail, only in its matching getter.
                 */
                public void setActualEndTime(String actualEndTime) {
                    this.actualEndTime = actualEndTime;
                }

                public void setActualStartTime(String actualStartTime) {
                    this.actualStartTime = actualStartTime;
                }

                public void setCancelRequestTime(String cancelRequestTime) {
                    this.cancelRequestTime = cancelRequestTime;
                }

                public void setChatUrl(String chatUrl) {
                    this.chatUrl = chatUrl;
                }

                public void setClassificationType(String classificationType) {
                    this.classificationType = classificationType;
                }

                public void setConsentTime(String consentTime) {
                    this.consentTime = consentTime;
                }

                public void setCourseAuthLevel(String courseAuthLevel) {
                    this.courseAuthLevel = courseAuthLevel;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public void setCourseUrl(String courseUrl) {
                    this.courseUrl = courseUrl;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCtype(String ctype) {
                    this.ctype = ctype;
                }

                public void setDomain(String domain) {
                    this.domain = domain;
                }

                public void setEccId(String eccId) {
                    this.eccId = eccId;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public void setEvaluate(String evaluate) {
                    this.evaluate = evaluate;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setIsAuthorization(String isAuthorization) {
                    this.isAuthorization = isAuthorization;
                }

                public void setIsCollect(String isCollect) {
                    this.isCollect = isCollect;
                }

                public void setLessonType(String lessonType) {
                    this.lessonType = lessonType;
                }

                /**
                 * The only numeric setter in the lesson class; it stores the long as given.
                 */
                public void setLessonsIndex(long lessonsIndex) {
                    this.lessonsIndex = lessonsIndex;
                }

                public void setOrderCode(String orderCode) {
                    this.orderCode = orderCode;
                }

                public void setProgress(String progress) {
                    this.progress = progress;
                }

                public void setRecordUrl(String recordUrl) {
                    this.recordUrl = recordUrl;
                }

                public void setSectionId(String sectionId) {
                    this.sectionId = sectionId;
                }

                public void setShowPlayback(String showPlayback) {
                    this.showPlayback = showPlayback;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public void setTeacherComment(String teacherComment) {
                    this.teacherComment = teacherComment;
                }

                public void setTeacherIcon(String teacherIcon) {
                    this.teacherIcon = teacherIcon;
                }

                public void setTeacherPic(String teacherPic) {
                    this.teacherPic = teacherPic;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setZuid(String zuid) {
                    this.zuid = zuid;
                }

                /**
                 * Type 1 marks a lesson row, as against type 0 for sections.
                 */
                @Override
                public int getItemType() {
                    return 1;
                }
            }
        }
    }
}
