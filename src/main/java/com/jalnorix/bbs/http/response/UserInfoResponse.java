/*
 * Holds one user's account data, used, for example, as BannerDataResponse's UserInfo. This covers
 * keys, names, contact details, level, points and gold, counters for topics and unread messages,
 * linked open logins and a profile. Each of the 28 fields is public and also has a getter and
 * setter that read or write that same field with no checks. A value written directly is therefore
 * seen by the accessors, and the reverse holds too. The class is Serializable.
 */
package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.OpenLogin;
import com.jalnorix.bbs.db.entity.Profile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfoResponse implements Serializable {

    /**
     * Fixed at 1, so a serialized copy made before the fields change still matches and Java tries
     * to read it instead of rejecting it. Fields added since come back with default values (null,
     * 0, false). A changed field type can make reading fail.
     */
    private static final long serialVersionUID = 1L;

        public String AccessKey;
        public String AdminLevel;
        public String AdminTitle;
        public String Avatar;
        public String City;
        public String Email;
        public String ExtData;
        /**
         * An int code whose values are not defined in this class. Gold is a double, and Point and
         * the counters are ints, all starting at 0 until set.
         */
        public int Gender;
        public double Gold;
        public boolean HasBindPhone;

        public boolean HasCheckin;
        /**
         * Separate from UserId, which is a String; the two are never synced here.
         */
        public int Id;
        public String Level;
        public String Nickname;
        /**
         * Starts as an empty ArrayList, so an unset value reads as an empty list. Serializing
         * succeeds only if every OpenLogin it holds, and the Profile, can be serialized.
         */
        public List<OpenLogin> OpenLogins = new ArrayList<OpenLogin>();
        public String Phone;
        public int Point;

        public String PrivateKey;
        public Profile Profile;
        public boolean ProfileRequested;
        public int RepliedTopicCount;
        /**
         * ResultCode and ResultDescripts travel with the user data in the same object; nothing
         * here reads or checks them.
         */
        public int ResultCode;
        public String ResultDescripts;
        public int TopicCount;
        public int UnreadPrivateMessageCount;
        public int UnreadSystemMessageCount;
        public String UserCode;
        public String UserId;



        public String getAccessKey() {
        return AccessKey;
        }



        public String getAdminLevel() {
        return AdminLevel;
        }



        public String getAdminTitle() {
        return AdminTitle;
        }



        public String getAvatar() {
        return Avatar;
        }



        public String getCity() {
        return City;
        }



        public String getEmail() {
        return Email;
        }



        public String getExtData() {
        return ExtData;
        }



        public int getGender() {
        return Gender;
        }



        public double getGold() {
        return Gold;
        }



        public int getId() {
        return Id;
        }




        public String getLevel() {
        return Level;
        }




        public String getNickname() {
        return Nickname;
        }






        /**
         * Returns the stored list itself, not a copy, so a caller adding or removing entries
         * changes this object's data.
         */
        public List<OpenLogin> getOpenLogins() {
        return OpenLogins;
        }



        public String getPhone() {
        return Phone;
        }



        public int getPoint() {
        return Point;
        }



        public String getPrivateKey() {
        return PrivateKey;
        }



        public Profile getProfile() {
        return Profile;
        }




        public int getRepliedTopicCount() {
        return RepliedTopicCount;
        }



        public int getResultCode() {
        return ResultCode;
        }



        public String getResultDescripts() {
        return ResultDescripts;
        }




        public int getTopicCount() {
        return TopicCount;
        }



        public int getUnreadPrivateMessageCount() {
        return UnreadPrivateMessageCount;
        }




        public int getUnreadSystemMessageCount() {
        return UnreadSystemMessageCount;
        }




        public String getUserCode() {
        return UserCode;
        }




        public String getUserId() {
        return UserId;
        }




        /**
         * Boolean fields get "is" getters: this field's getter is isHasBindPhone, and HasCheckin
         * and ProfileRequested follow the same pattern.
         */
        public boolean isHasBindPhone() {
        return HasBindPhone;
        }




        public boolean isHasCheckin() {
        return HasCheckin;
        }




        public boolean isProfileRequested() {
        return ProfileRequested;
        }




        public void setAccessKey(String AccessKey) {
        this.AccessKey = AccessKey;
        }




        public void setAdminLevel(String AdminLevel) {
        this.AdminLevel = AdminLevel;
        }



        public void setAdminTitle(String AdminTitle) {
        this.AdminTitle = AdminTitle;
        }




        public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
        }



        public void setCity(String City) {
        this.City = City;
        }



        public void setEmail(String Email) {
        this.Email = Email;
        }




        public void setExtData(String ExtData) {
        this.ExtData = ExtData;
        }



        public void setGender(int Gender) {
        this.Gender = Gender;
        }



        public void setGold(double Gold) {
        this.Gold = Gold;
        }


        public void setHasBindPhone(boolean HasBindPhone) {
        this.HasBindPhone = HasBindPhone;
        }



        public void setHasCheckin(boolean HasCheckin) {
        this.HasCheckin = HasCheckin;
        }



        public void setId(int Id) {
        this.Id = Id;
        }



        public void setLevel(String Level) {
        this.Level = Level;
        }




        public void setNickname(String Nickname) {
        this.Nickname = Nickname;
        }




        /**
         * Stores the given reference as-is. Passing null replaces the default empty list, so later
         * getOpenLogins calls return null. Later changes to the caller's list also show through
         * here.
         */
        public void setOpenLogins(List<OpenLogin> OpenLogins) {
        this.OpenLogins = OpenLogins;
        }



        public void setPhone(String Phone) {
        this.Phone = Phone;
        }



        public void setPoint(int Point) {
        this.Point = Point;
        }





        public void setPrivateKey(String PrivateKey) {
        this.PrivateKey = PrivateKey;
        }




        /**
         * Stores the given Profile reference without copying, so the caller and this object share
         * it.
         */
        public void setProfile(Profile Profile) {
        this.Profile = Profile;
        }





        public void setProfileRequested(boolean ProfileRequested) {
        this.ProfileRequested = ProfileRequested;
        }




        public void setRepliedTopicCount(int RepliedTopicCount) {
        this.RepliedTopicCount = RepliedTopicCount;
        }




        public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
        }





        public void setResultDescripts(String ResultDescripts) {
        this.ResultDescripts = ResultDescripts;
        }





        public void setTopicCount(int TopicCount) {
        this.TopicCount = TopicCount;
        }




        public void setUnreadPrivateMessageCount(int UnreadPrivateMessageCount) {
        this.UnreadPrivateMessageCount = UnreadPrivateMessageCount;
        }





        public void setUnreadSystemMessageCount(int UnreadSystemMessageCount) {
        this.UnreadSystemMessageCount = UnreadSystemMessageCount;
        }



        public void setUserCode(String UserCode) {
        this.UserCode = UserCode;
        }




        /**
         * Writes only UserId; the int Id field stays unchanged.
         */
        public void setUserId(String UserId) {
        this.UserId = UserId;
        }


}
